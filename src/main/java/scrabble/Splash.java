package scrabble;

import java.awt.Image;

import javax.swing.JFrame;

/**
 * Hilo del splash: muestra la ventana de presentación centrada unos segundos, la cierra y hace
 * visible la ventana principal.
 */
public class Splash implements Runnable {

    private static final int DURACION = 3000; // milisegundos que se muestra el splash

    JFrame principal; // ventana principal, visible al terminar el splash
    JFrame splash; // ventana del splash

    /**
     * Main has already put the image in the splash frame and sized the frame to it, so the image
     * itself is not needed here.
     */
    public Splash(JFrame principal, Image imagen, JFrame splash) {
        this.principal = principal;
        this.splash = splash;
    }

    public void run() {
        splash.setLocationRelativeTo(null);
        splash.setVisible(true);
        try {
            Thread.sleep(DURACION);
        } catch (InterruptedException ex) {
            Thread.currentThread().interrupt();
        }
        splash.setVisible(false);
        splash.dispose();
        principal.setVisible(true);
    }
}
