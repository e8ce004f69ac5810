package scrabble;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Image;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.Action;
import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.KeyStroke;
import javax.swing.TransferHandler;

/**
 * Casilla del tablero: una ficha con su imagen y su letra, o un hueco vacío (imagen y letra null).
 * Arrastrar una casilla que tiene ficha inicia el arrastre a través de su TransferHandler.
 */
public class DTPicture extends JLabel {

    private static boolean installInputMapBindings = true; // atajos de cortar, copiar y pegar

    private Image imagen; // imagen de la ficha, null en un hueco
    private String letra; // letra de la ficha, null en un hueco

    public DTPicture(Image imagen, String letra) {
        setHorizontalAlignment(CENTER);
        setPreferredSize(new Dimension(50, 50));
        setBorder(BorderFactory.createLineBorder(Color.GRAY));
        poner(imagen, letra);

        addMouseMotionListener(new MouseAdapter() {

            @Override
            public void mouseDragged(MouseEvent e) {
                // Only a tile can be dragged; an empty slot only takes drops.
                if (DTPicture.this.imagen != null) {
                    getTransferHandler().exportAsDrag(DTPicture.this, e, TransferHandler.MOVE);
                }
            }
        });

        if (installInputMapBindings) {
            // Ctrl+X, Ctrl+C y Ctrl+V pasan por el TransferHandler de la casilla enfocada.
            setFocusable(true);
            addMouseListener(new MouseAdapter() {

                @Override
                public void mousePressed(MouseEvent e) {
                    requestFocusInWindow();
                }
            });
            Action[] acciones = {TransferHandler.getCutAction(), TransferHandler.getCopyAction(), TransferHandler.getPasteAction()};
            int[] teclas = {KeyEvent.VK_X, KeyEvent.VK_C, KeyEvent.VK_V};
            for (int i = 0; i < acciones.length; i++) {
                getInputMap().put(KeyStroke.getKeyStroke(teclas[i], KeyEvent.CTRL_DOWN_MASK), acciones[i].getValue(Action.NAME));
                getActionMap().put(acciones[i].getValue(Action.NAME), acciones[i]);
            }
        }
    }

    /**
     * Decides whether the pictures created from now on get the cut, copy and paste key bindings.
     */
    public static void setInstallInputMapBindings(boolean instalar) {
        installInputMapBindings = instalar;
    }

    public String getLetra() {
        return letra;
    }

    Image getImagen() {
        return imagen;
    }

    /**
     * Pone en la casilla la ficha dada; con imagen y letra null la casilla queda vacía.
     */
    void poner(Image imagen, String letra) {
        this.imagen = imagen;
        this.letra = letra;
        setIcon(imagen == null ? null : new ImageIcon(imagen));
    }
}
