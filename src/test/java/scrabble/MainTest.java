/*
 * Covers start-up and the main window. Every test starts from a fresh user.home and closes all
 * windows at the end. The checks cover the splash that is disposed before the main window shows,
 * the language picked from the user.language property and changed from the menu, the help dialogs,
 * and deleting statistics, which asks for confirmation each time and reports whether a file
 * existed.
 */
package scrabble;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static scrabble.Ventanas.*;

import java.awt.Frame;
import java.io.File;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JComboBox;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * Start, language, help and statistics deletion from the main window.
 */
class MainTest {

    @BeforeEach
    void home() throws Exception {
        nuevoHome();
    }

    @AfterEach
    void cerrar() throws Exception {
        cerrarTodo();
    }

    @Test
    void arrancaConSplashYLuegoLaVentanaPrincipal() throws Exception {
        // The property is set before Main.main runs, and the starting language is taken from it.
        System.setProperty("user.language", "es");
        Main.main(new String[0]);

        // The splash is the only undecorated frame. The first child of its content pane is a label
        // carrying the image.
        JFrame splash = ventana(JFrame.class, f -> f.isUndecorated());
        assertNotNull(((JLabel) splash.getContentPane().getComponent(0)).getIcon());
        JFrame principal = ventana(JFrame.class, f -> "Scrabble".equals(f.getTitle()));
        assertFalse(splash.isDisplayable(), "the splash is disposed before the main window shows");

        // All four menu buttons must have an icon that actually loaded, which means a width above
        // zero.
        assertEquals(4, todos(principal, JButton.class).size());
        for (JButton b : todos(principal, JButton.class)) {
            assertTrue(((ImageIcon) b.getIcon()).getIconWidth() > 0);
        }
        assertEquals("Archivo", principal.getJMenuBar().getMenu(0).getText());
        assertEquals(3, principal.getJMenuBar().getMenuCount());
    }

    @Test
    void elIdiomaSaleDelSistemaYSeCambiaDesdeElMenu() throws Exception {
        System.setProperty("user.language", "en");
        Main.main(new String[0]);
        JFrame ingles = ventana(JFrame.class, f -> f.getJMenuBar() != null && f.isShowing());
        assertEquals("File", ingles.getJMenuBar().getMenu(0).getText());

        pulsar(ingles, "Language");
        // The language dialog's combo starts on the current language. Picking Spanish and pressing
        // OK rebuilds the main window in Spanish.
        JComboBox<?> idiomas = uno(dialogo(), JComboBox.class);
        assertEquals("English", idiomas.getSelectedItem());
        idiomas.setSelectedItem("Spanish");
        responder(OK);

        JFrame espanol = ventana(JFrame.class, f -> f.getJMenuBar() != null && "Archivo".equals(f.getJMenuBar().getMenu(0).getText()));
        esperar(() -> !ingles.isDisplayable(), "the English window to be disposed");
        // Idioma.idioma holds the base name of the chosen bundle, and the rebuilt menu and buttons
        // come from it.
        assertEquals("scrabble/español", Idioma.idioma);
        JMenu archivo = espanol.getJMenuBar().getMenu(0);
        assertEquals("Idioma", archivo.getItem(1).getText());
        assertTrue(((JButton) todos(espanol, JButton.class).get(0)).getIcon() != null);
    }

    @Test
    void ayudaMuestraAgradecimientosYAcercaDe() throws Exception {
        JFrame principal = principal("scrabble/español");
        pulsar(principal, "Agradecimientos");
        assertTrue(responder(OK).startsWith("Agradezco la ayuda a:\nLucía Marín"));
        pulsar(principal, "Acerca de...");
        assertTrue(responder(OK).startsWith("Entrenador de Scrabble\n"));
    }

    @Test
    void borrarEstadisticasPideConfirmacionYBorraElArchivo() throws Exception {
        // Here the main window is built directly from the English bundle, so the menu labels are
        // in English.
        JFrame principal = principal("scrabble/ingles");
        escribir("estadisticas.xml", "1*0", "1/2/2026*4,1,1");
        JMenuItem borrar = (JMenuItem) boton(principal, "Delete statistics");

        pulsar(borrar);
        // Cancelling the confirmation leaves the file in place.
        responder("OptionPane.cancelButtonText");
        assertTrue(new File(carpeta(), "estadisticas.xml").exists());

        pulsar(borrar);
        responder(OK);
        assertEquals("Statistics deleted successfully", responder(OK));
        assertFalse(new File(carpeta(), "estadisticas.xml").exists());

        // Once the file is gone, a third confirmed delete reports that there were no statistics.
        // The application keeps its frames open.
        pulsar(borrar);
        responder(OK);
        assertEquals("There were no saved statistics", responder(OK));
        assertTrue(Frame.getFrames().length > 0);
    }
}
