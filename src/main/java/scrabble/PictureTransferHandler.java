package scrabble;

import java.awt.Image;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.StringSelection;
import java.awt.datatransfer.Transferable;

import javax.swing.JComponent;
import javax.swing.TransferHandler;

/**
 * Un solo manejador para todas las casillas de una ventana de juego. Soltar una casilla sobre otra
 * intercambia sus fichas: sobre un hueco la ficha se mueve y deja vacío su sitio, sobre otra ficha
 * las dos se cambian de sitio y sobre sí misma no cambia nada.
 */
public class PictureTransferHandler extends TransferHandler {

    DTPicture picA; // casilla de la que sale el arrastre

    @Override
    public int getSourceActions(JComponent c) {
        return MOVE;
    }

    /**
     * The data carried is the tile's letter; the drop takes image and letter from picA itself.
     */
    @Override
    protected Transferable createTransferable(JComponent c) {
        picA = (DTPicture) c;
        return new StringSelection(picA.getLetra());
    }

    @Override
    public boolean canImport(TransferSupport support) {
        return support.getComponent() instanceof DTPicture && support.isDataFlavorSupported(DataFlavor.stringFlavor);
    }

    @Override
    public boolean importData(TransferSupport support) {
        if (!canImport(support) || picA == null || picA == support.getComponent()) {
            return false;
        }
        DTPicture picB = (DTPicture) support.getComponent(); // casilla donde se suelta
        Image imagen = picA.getImagen();
        String letra = picA.getLetra();
        picA.poner(picB.getImagen(), picB.getLetra());
        picB.poner(imagen, letra);
        picA = null;
        return true;
    }
}
