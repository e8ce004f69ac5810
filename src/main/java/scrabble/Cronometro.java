package scrabble;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.HierarchyEvent;
import java.awt.event.HierarchyListener;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.Timer;

/**
 * Cronómetro del juego: pone en el panel una etiqueta con el tiempo (mm:ss) desde que se abrió la
 * ventana, actualizada cada segundo.
 */
public class Cronometro {

    public Cronometro(JPanel panel) {
        final long inicio = System.currentTimeMillis();
        final JLabel etiqueta = new JLabel("00:00");
        panel.add(etiqueta);

        final Timer reloj = new Timer(1000, new ActionListener() {

            public void actionPerformed(ActionEvent e) {
                long segundos = (System.currentTimeMillis() - inicio) / 1000;
                etiqueta.setText(String.format("%02d:%02d", segundos / 60, segundos % 60));
            }
        });
        // The timer stops once the game window is hidden or disposed; it is never shown again.
        etiqueta.addHierarchyListener(new HierarchyListener() {

            public void hierarchyChanged(HierarchyEvent e) {
                if ((e.getChangeFlags() & HierarchyEvent.SHOWING_CHANGED) != 0 && !etiqueta.isShowing()) {
                    reloj.stop();
                }
            }
        });
        reloj.start();
    }
}
