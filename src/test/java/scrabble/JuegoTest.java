/*
 * Drives training rounds in the game window. Rounds either come from the main menu or are built
 * directly by jugarDesde from a lexicon entry and a scramble. Tiles are moved by calling
 * PictureTransferHandler.createTransferable and importData on the event thread, which takes the
 * same path as a drop without a mouse. colocar uses this to spell a word into the bottom row. The
 * checks cover the messages from Comprobar, Me rindo and Favorita and the line each round adds to
 * estadisticas.xml.
 */
package scrabble;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static scrabble.Ventanas.*;

import java.awt.event.WindowEvent;
import java.util.Arrays;
import java.util.List;
import java.util.Properties;

import javax.swing.JCheckBox;
import javax.swing.JFrame;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.TransferHandler;

import org.junit.jupiter.api.Test;

/**
 * Training rounds: the game window, its tiles and slots, Comprobar, Me rindo and Favorita.
 */
class JuegoTest extends ConPrincipal {

    /** Tiles (top row) then slots (bottom row) of the showing game window. */
    static List<DTPicture> casillas() throws InterruptedException {
        // The game frame is the one holding DTPicture components. This list puts its n tiles
        // first, then its n slots.
        return todos(frameCon(DTPicture.class), DTPicture.class);
    }

    /** Drops picture a on picture b through their shared transfer handler. */
    static boolean soltar(DTPicture a, DTPicture b) throws Exception {
        // The one-element array carries the result out of the lambda, which cannot assign a local
        // variable.
        boolean[] hecho = new boolean[1];
        SwingUtilities.invokeAndWait(() -> {
            PictureTransferHandler h = (PictureTransferHandler) a.getTransferHandler();
            // createTransferable sets the handler's picA to a, and importData then swaps a's and
            // b's contents. The call returns false when a and b are the same picture.
            hecho[0] = h.importData(new TransferHandler.TransferSupport(b, h.createTransferable(a)));
        });
        return hecho[0];
    }

    /** Places the tiles in the slots so that they spell palabra (one character a tile). */
    static void colocar(String palabra) throws Exception {
        // Half of the pictures are tiles. Letter i goes from the first tile that holds it to slot
        // n+i.
        List<DTPicture> c = casillas();
        int n = c.size() / 2;
        // For "MORA" with four tiles, M goes to slot 4, O to 5, R to 6 and A to 7. A moved tile
        // leaves an empty spot behind, so a repeated letter is taken from a different tile.
        for (int i = 0; i < n; i++) {
            String letra = palabra.substring(i, i + 1);
            for (int j = 0; j < n; j++) {
                // If no tile holds the letter, nothing moves and that slot stays empty.
                if (letra.equals(c.get(j).getLetra())) {
                    soltar(c.get(j), c.get(n + i));
                    break;
                }
            }
        }
    }

    /**
     * Builds the round on the event thread. The checked exception is rethrown unchecked because
     * the Runnable cannot throw it.
     */
    void jugarDesde(String palabra, String movida) throws Exception {
        SwingUtilities.invokeAndWait(() -> {
            try {
                new Juego().Juego(palabra, movida, principal, 0, 0, 0, false);
            } catch (Exception ex) {
                throw new IllegalStateException(ex);
            }
        });
    }

    @Test
    void unaRondaDesdeElMenuPrincipal() throws Exception {
        pulsar(todos(principal, javax.swing.JButton.class).get(0));
        JFrame preparar = frameCon(JCheckBox.class);
        pulsar(preparar, "Comenzar");
        // Both the empty field and 16 fall outside 2 to 15 and get the same message.
        assertEquals("El número de letras tiene que ser entre 2 y 15.", responder(OK));
        uno(preparar, JTextField.class).setText("16");
        pulsar(preparar, "Comenzar");
        assertEquals("El número de letras tiene que ser entre 2 y 15.", responder(OK));

        uno(preparar, JTextField.class).setText("3");
        uno(preparar, JCheckBox.class).setSelected(true);
        pulsar(preparar, "Comenzar");
        // Three letters give three tiles plus three slots. Index 3 is the first slot, which starts
        // empty.
        List<DTPicture> c = casillas();
        assertEquals(6, c.size());
        assertNull(c.get(3).getLetra());
        assertFalse(principal.isVisible());

        // With the unique-solution box only WORD# entries of Lexico3 are dealt.
        char[] fichas = {c.get(0).getLetra().charAt(0), c.get(1).getLetra().charAt(0), c.get(2).getLetra().charAt(0)};
        Arrays.sort(fichas);
        String palabra = null;
        // The word to spell is the listed one whose sorted letters equal the sorted dealt tiles.
        for (String unica : Arrays.asList("ORO", "PAN", "1AL")) {
            char[] letras = unica.toCharArray();
            Arrays.sort(letras);
            if (Arrays.equals(letras, fichas)) {
                palabra = unica;
            }
        }
        colocar(palabra);
        pulsar(frameCon(DTPicture.class), "Comprobar");
        assertEquals("¡Palabra correcta!", responder("Aceptar"));

        // Aceptar deals the next word of the same length in a new window.
        esperar(() -> {
            try {
                return casillas().get(3).getLetra() == null;
            } catch (InterruptedException ex) {
                return false;
            }
        }, "the next word");
        assertEquals(6, casillas().size());
        // The round's line ends in "*3,1,1": length 3, with one played and one correct.
        assertTrue(leer("estadisticas.xml").getProperty("1*0").endsWith("*3,1,1"));
    }

    @Test
    void lasFichasSeMuevenSeIntercambianYVuelven() throws Exception {
        // The tiles start as M, O, R, A at positions 0 to 3, and the slots are positions 4 to 7.
        jugarDesde("ROMA#AMOR,MORA,RAMO,", "MORA");
        List<DTPicture> c = casillas();
        // A tile dropped on an empty slot moves there, and its old spot loses both its letter and
        // its icon.
        assertTrue(soltar(c.get(0), c.get(4)));
        assertEquals("M", c.get(4).getLetra());
        assertNull(c.get(0).getLetra());
        assertNull(c.get(0).getIcon());

        // A tile dropped on an occupied slot swaps places with it, so M goes back to position 1.
        assertTrue(soltar(c.get(1), c.get(4)));
        assertEquals("O", c.get(4).getLetra());
        assertEquals("M", c.get(1).getLetra());

        // Dropping a picture on itself is refused and changes nothing.
        assertFalse(soltar(c.get(4), c.get(4)));
        assertEquals("O", c.get(4).getLetra());

        // Dropping a slot's tile on an empty top spot moves it back up and empties the slot.
        assertTrue(soltar(c.get(4), c.get(0)));
        assertEquals("O", c.get(0).getLetra());
        assertNull(c.get(4).getLetra());
    }

    @Test
    void comprobarExigeTodasLasLetrasYRechazaLaPalabraIncorrecta() throws Exception {
        jugarDesde("ROMA#AMOR,MORA,RAMO,", "MORA");
        pulsar(frameCon(DTPicture.class), "Comprobar");
        assertEquals("Debe utilizar todas las letras y situarlas en el tablero inferior", responder(OK));

        // A wrong word leaves the tiles where they were, so slot 4 still holds M.
        colocar("MAOR");
        pulsar(frameCon(DTPicture.class), "Comprobar");
        assertEquals("¡Palabra incorrecta!", responder(OK));
        assertEquals("M", casillas().get(4).getLetra());
    }

    @Test
    void unGrupoDeAnagramasBajaHastaLaUltimaPalabra() throws Exception {
        // The group has three accepted words. Each correct answer lowers the count of solutions
        // left, and the last one ends the round.
        jugarDesde("ROMA#AMOR,MORA,", "MORA");
        colocar("AMOR");
        pulsar(frameCon(DTPicture.class), "Comprobar");
        assertEquals("¡Palabra correcta! Quedan 2 posibles soluciones", responder("Aceptar"));

        colocar("MORA");
        pulsar(frameCon(DTPicture.class), "Comprobar");
        assertEquals("¡Palabra correcta! Queda 1 posible solución", responder("Aceptar"));

        colocar("ROMA");
        pulsar(frameCon(DTPicture.class), "Comprobar");
        assertEquals("¡Palabra correcta!", responder("Terminar"));
        esperar(() -> principal.isVisible(), "the main window");
        // All three words were found, and the line ends in "*4,3,3".
        assertTrue(leer("estadisticas.xml").getProperty("1*0").endsWith("*4,3,3"));
    }

    @Test
    void lasLetrasDoblesSeComparanConSuCodigo() throws Exception {
        // Two L tiles side by side become the LL code, which LILA does not hold.
        jugarDesde("LILA#", "LILA");
        colocar("LLIA");
        pulsar(frameCon(DTPicture.class), "Comprobar");
        assertEquals("¡Palabra incorrecta!", responder(OK));
        // Every window is closed before the second round is built.
        cerrarTodo();

        // A digraph tile carries its code and matches the coded lexicon word.
        jugarDesde("CA2E#", "E2AC");
        colocar("CA2E");
        pulsar(frameCon(DTPicture.class), "Comprobar");
        assertEquals("¡Palabra correcta!", responder("Terminar"));
    }

    @Test
    void cerrarLaVentanaGuardaLaEstadisticaDeLaRonda() throws Exception {
        // After one of the two words is found, the next window is closed without another answer.
        jugarDesde("ROMA#AMOR,", "MORA");
        colocar("AMOR");
        pulsar(frameCon(DTPicture.class), "Comprobar");
        responder("Aceptar");
        JFrame juego = frameCon(DTPicture.class);
        // The WINDOW_CLOSING event is sent on the event thread, just as the title-bar close button
        // would send it.
        SwingUtilities.invokeAndWait(() -> juego.dispatchEvent(new WindowEvent(juego, WindowEvent.WINDOW_CLOSING)));
        esperar(() -> principal.isVisible(), "the main window");
        Properties est = leer("estadisticas.xml");
        assertEquals(1, est.size());
        // The date prefix is the day the test runs, so the regex accepts any date and checks only
        // the tail "4,2,1" exactly.
        assertTrue(est.getProperty("1*0").matches("\\d+/\\d+/\\d{4}\\*4,2,1"), est.getProperty("1*0"));
    }

    @Test
    void meRindoMuestraLasSolucionesYFavoritaGuardaLaPalabra() throws Exception {
        jugarDesde("ROMA#AMOR,", "MORA");
        // In the fresh home the first save takes key 0*0.
        pulsar(frameCon(DTPicture.class), "Favorita");
        assertEquals("Palabra guardada en favoritas", responder(OK));
        assertEquals("ROMA#AMOR,", leer("guardadas.xml").getProperty("0*0"));

        pulsar(frameCon(DTPicture.class), "¡Me rindo!");
        // The surrender message lists every accepted word followed by a space. Answering Favorita
        // saves the same entry again, this time under 1*0.
        assertEquals("Posibles soluciones: ROMA AMOR ", responder("Favorita"));
        assertEquals("Palabra guardada en favoritas", responder(OK));
        assertEquals("ROMA#AMOR,", leer("guardadas.xml").getProperty("1*0"));
        esperar(() -> principal.isVisible(), "the main window");
    }
}
