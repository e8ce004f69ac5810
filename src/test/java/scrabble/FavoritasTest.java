/*
 * Tests the favourites list opened by the third main-window button. The guardadas.xml fixtures use
 * "n*0" keys, and each value holds a word, a '#' and its comma-ended anagrams. The checks cover
 * deleting marked rows and renumbering the file, playing only the marked words, the manual insert
 * window with its length combo and text filter, and FilterHistoryJList on its own. Some actions
 * replace the list with a new frame, so the tests look the window up again instead of keeping the
 * old reference.
 */
package scrabble;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static scrabble.Ventanas.*;

import java.util.List;
import java.util.Properties;

import javax.swing.AbstractButton;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

/**
 * The favourites window (Palabras guardadas), its manual insert and the filtered list.
 */
class FavoritasTest extends ConPrincipal {

    /**
     * The favourites frame is recognised as the one holding check boxes.
     */
    JFrame abrirFavoritas() throws InterruptedException {
        pulsar(todos(principal, JButton.class).get(2));
        return frameCon(JCheckBox.class);
    }

    @Test
    void borrarQuitaLasMarcadasYRenumeraElArchivo() throws Exception {
        // Nothing is saved yet, so this first press only reports that there are no favourites and
        // leaves the menu usable.
        pulsar(todos(principal, JButton.class).get(2));
        assertEquals("No se encontraron palabras guardadas", responder(OK));
        esperar(principal::isEnabled, "the main window to be enabled");

        // Each label joins the word and its anagrams with spaces, so "ROMA#AMOR,MORA," reads "ROMA
        // AMOR MORA".
        escribir("guardadas.xml", "0*0", "ROMA#AMOR,MORA,", "1*0", "LILA#", "2*0", "CASA#SACA,");
        JFrame favoritas = abrirFavoritas();
        List<JLabel> palabras = todos(favoritas, JLabel.class);
        assertEquals("ROMA AMOR MORA", palabras.get(0).getText());
        assertEquals("LILA", palabras.get(1).getText());

        // Checking rows 0 and 2 (ROMA and CASA) leaves only LILA. The first dialog after Borrar is
        // answered without reading its text.
        List<JCheckBox> marcas = todos(favoritas, JCheckBox.class);
        marcas.get(0).setSelected(true);
        marcas.get(2).setSelected(true);
        pulsar(favoritas, "Borrar");
        responder(OK);
        assertEquals("Palabra/s eliminada/s de favoritas", responder(OK));

        // The one remaining word is written back under key 0*0, not its old key 1*0, so keys stay
        // numbered from zero.
        Properties lista = leer("guardadas.xml");
        assertEquals(1, lista.size());
        assertEquals("LILA#", lista.getProperty("0*0"));
        // Deleting opens a new list frame and disposes the old one.
        JFrame nueva = frameCon(JCheckBox.class);
        assertEquals(1, todos(nueva, JCheckBox.class).size());
        esperar(() -> !favoritas.isDisplayable(), "the old list to close");

        pulsar(nueva, "Volver");
        esperar(principal::isEnabled, "the main window to be enabled");
    }

    @Test
    void jugarConFavoritasExigeUnaMarcadaYJuegaUnaDeEllas() throws Exception {
        escribir("guardadas.xml", "0*0", "ROMA#AMOR,", "1*0", "CASA#SACA,");
        JFrame favoritas = abrirFavoritas();
        pulsar(favoritas, "Jugar con favoritas");
        assertEquals("Debe seleccionar al menos una palabra", responder(OK));

        List<JCheckBox> marcas = todos(favoritas, JCheckBox.class);
        AbstractButton todas = boton(favoritas, "Seleccionar todas");
        pulsar(todas);
        // The same button checks every box and then relabels itself "Desmarcar todas". A second
        // press clears every box.
        esperar(() -> marcas.get(0).isSelected() && marcas.get(1).isSelected(), "all checked");
        assertEquals("Desmarcar todas", todas.getText());
        pulsar(todas);
        esperar(() -> !marcas.get(0).isSelected() && !marcas.get(1).isSelected(), "all unchecked");
        marcas.get(1).setSelected(true);
        pulsar(favoritas, "Jugar con favoritas");

        // Only CASA is checked, so the round deals its four letters. The first four pictures are
        // the top-row tiles, and sorted they read "AACS" whatever the scramble.
        JFrame juego = frameCon(DTPicture.class);
        StringBuilder letras = new StringBuilder();
        for (DTPicture p : todos(juego, DTPicture.class).subList(0, 4)) {
            letras.append(p.getLetra());
        }
        char[] fichas = letras.toString().toCharArray();
        java.util.Arrays.sort(fichas);
        assertEquals("AACS", new String(fichas));
        assertFalse(favoritas.isVisible());
    }

    @Test
    void insertarManualmenteFiltraYGuardaLaEntrada() throws Exception {
        escribir("guardadas.xml", "0*0", "LILA#");
        JFrame favoritas = abrirFavoritas();
        pulsar(favoritas, "Insertar manualmente");
        JFrame manual = frameCon(FilterHistoryJList.class);
        FilterHistoryJList lista = uno(manual, FilterHistoryJList.class);
        pulsar(manual, "Guardar");
        assertEquals("Debe seleccionar al menos una palabra", responder(OK));

        // The combo is changed on the event thread. Choosing "4" lists the 4-letter entries, seven
        // here, with the saved LILA among them.
        SwingUtilities.invokeAndWait(() -> uno(manual, JComboBox.class).setSelectedItem("4"));
        assertEquals(7, lista.getModel().getSize());
        assertEquals("ROMA -> AMOR,MORA,RAMO", lista.getModel().getElementAt(0));
        assertEquals("LILA", lista.getModel().getElementAt(3));

        // The filter compares upper-cased text, so "mo" is matched as "MO". Only "ROMA ->
        // AMOR,MORA,RAMO" contains it, and "LILA" does not.
        SwingUtilities.invokeAndWait(() -> lista.getFilterField().textField.setText("mo"));
        assertEquals(1, lista.getModel().getSize());
        lista.setSelectedIndex(0);
        pulsar(manual, "Guardar");
        assertEquals("Palabra guardada en favoritas", responder(OK));
        // LILA already holds 0*0, so the new entry takes 1*0 and is stored in the same
        // word#anagrams format.
        assertEquals("ROMA#AMOR,MORA,RAMO,", leer("guardadas.xml").getProperty("1*0"));

        pulsar(manual, "Volver");
        // Volver opens a new favourites frame, found by its two check boxes, and disposes the
        // first one.
        JFrame nueva = ventana(JFrame.class, f -> todos(f, JCheckBox.class).size() == 2);
        assertEquals("ROMA AMOR MORA RAMO", todos(nueva, JLabel.class).get(1).getText());
        assertFalse(favoritas.isDisplayable());
    }

    @Test
    void elFiltroBuscaSinDistinguirMayusculasYEliminarTodoVacia() throws Exception {
        // Runs without any window, because FilterHistoryJList filters through its own model.
        FilterHistoryJList lista = new FilterHistoryJList();
        lista.addItem("CASA -> SACA");
        lista.addItem("Lila");
        // "lI" becomes "LI", which "Lila" contains and "CASA -> SACA" does not.
        lista.getFilterField().textField.setText("lI");
        assertEquals(1, lista.getModel().getSize());
        assertEquals("Lila", lista.getModel().getElementAt(0));

        // addItem tests each new item against the current filter. SALIDA contains "LI" and is
        // shown, while ROMA is kept but hidden, which gives 2.
        lista.addItem("SALIDA");
        lista.addItem("ROMA");
        assertEquals(2, lista.getModel().getSize());
        // Every string contains the empty text, so clearing the filter shows all four stored
        // items.
        lista.getFilterField().textField.setText("");
        assertEquals(4, lista.getModel().getSize());

        // eliminarTodo empties the stored list as well as the model, so filtering again brings
        // nothing back.
        lista.eliminarTodo();
        lista.getFilterField().textField.setText("a");
        lista.getFilterField().textField.setText("");
        assertTrue(lista.getModel().getSize() == 0);
    }
}
