package scrabble;

import javax.swing.JFrame;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;

/**
 * Tests that start from the Spanish main window in a new empty user.home, and close every window
 * afterwards.
 */
abstract class ConPrincipal {

    JFrame principal;

    @BeforeEach
    void inicio() throws Exception {
        Ventanas.nuevoHome();
        principal = Ventanas.principal("scrabble/español");
    }

    @AfterEach
    void cerrar() throws Exception {
        Ventanas.cerrarTodo();
    }
}
