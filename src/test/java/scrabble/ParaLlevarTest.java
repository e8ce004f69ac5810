/*
 * Tests the carry list opened by the second main-window button. It checks the two-page PDF of
 * scrambled words and their solutions, the two input errors, and cancelling the file chooser. The
 * solutions read from the PDF are compared with the lexicon resources through soluciones, and each
 * scramble must use the same letters as its first solution.
 */
package scrabble;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static scrabble.Ventanas.*;

import java.io.File;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Properties;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import com.itextpdf.text.pdf.PdfReader;
import com.itextpdf.text.pdf.parser.PdfTextExtractor;

import org.junit.jupiter.api.Test;

/**
 * The carry list (Para llevar): the PDF of scrambled words and solutions, and its error paths.
 */
class ParaLlevarTest extends ConPrincipal {

    /**
     * The check boxes start at length 2, so length n is box n-2. Length 4 is box 2 and length 7 is
     * box 5.
     */
    JFrame abrir(String numero, int... longitudes) throws InterruptedException {
        pulsar(todos(principal, JButton.class).get(1));
        JFrame llevar = frameCon(JCheckBox.class);
        for (int n : longitudes) {
            todos(llevar, JCheckBox.class).get(n - 2).setSelected(true);
        }
        uno(llevar, JTextField.class).setText(numero);
        pulsar(llevar, "Generar");
        return llevar;
    }

    static JFileChooser selector() throws InterruptedException {
        // The file chooser is found inside the dialog that contains it.
        return uno(ventana(JDialog.class, d -> !todos(d, JFileChooser.class).isEmpty()), JFileChooser.class);
    }

    /** Every entry of a lexicon as the set of its accepted words, "ROMA AMOR MORA". */
    static List<String> soluciones(int longitud) throws Exception {
        Properties lex = new Properties();
        // Lexicons load as XML Properties from lex/LexicoN.xml next to Main.
        try (InputStream in = Main.class.getResourceAsStream("lex/Lexico" + longitud + ".xml")) {
            lex.loadFromXML(in);
        }
        List<String> todas = new ArrayList<>();
        for (Object v : lex.values()) {
            // The value "ROMA#AMOR,MORA," becomes "ROMA,AMOR,MORA,", then "ROMA,AMOR,MORA", then
            // "ROMA AMOR MORA". The entry "LILA#" ends up as "LILA".
            todas.add(v.toString().replace("#", ",").replaceAll(",$", "").replace(",", " "));
        }
        return todas;
    }

    @Test
    void generaElPdfConLasPalabrasDesordenadasYSusSoluciones() throws Exception {
        File pdf = new File(System.getProperty("user.home"), "lista.pdf");
        // Five words over lengths 4 and 7. The loop below expects words 1 and 2 to be 4-letter and
        // words 3 to 5 to be 7-letter.
        JFrame llevar = abrir("5", 4, 7);
        JFileChooser fc = selector();
        SwingUtilities.invokeAndWait(() -> {
            // The selection and approval run on the event thread, which finishes the save the
            // chooser opened.
            fc.setSelectedFile(pdf);
            fc.approveSelection();
        });
        assertEquals("Archivo PDF generado con éxito", responder(OK));
        assertFalse(llevar.isDisplayable());
        assertTrue(principal.isEnabled());

        PdfReader lector = new PdfReader(pdf.getAbsolutePath());
        String ejercicio = PdfTextExtractor.getTextFromPage(lector, 1);
        String resueltas = PdfTextExtractor.getTextFromPage(lector, 2);
        assertTrue(resueltas.startsWith("Soluciones"));
        // A scrambled word is printed as single characters, each followed by two spaces, after its
        // number.
        Matcher desordenada = Pattern.compile("(\\d)\\. ((?:\\S  )+)").matcher(ejercicio);
        Matcher solucion = Pattern.compile("(\\d)\\. (.+)").matcher(resueltas);
        List<String> de4 = soluciones(4);
        List<String> de7 = soluciones(7);
        for (int i = 1; i <= 5; i++) {
            assertTrue(desordenada.find() && solucion.find());
            // Solutions are printed comma-separated, so ", " becomes a space to match the form
            // soluciones returns.
            String palabras = solucion.group(2).trim().replace(", ", " ");
            assertTrue((i <= 2 ? de4 : de7).contains(palabras), palabras);
            // With the spaces removed and both sides sorted, the scramble must equal the first
            // solution's letters.
            char[] fichas = desordenada.group(2).replace(" ", "").toCharArray();
            char[] primera = palabras.split(" ")[0].toCharArray();
            Arrays.sort(fichas);
            Arrays.sort(primera);
            assertEquals(new String(primera), new String(fichas));
        }
    }

    @Test
    void erroresYCancelacion() throws Exception {
        // An empty word count gives the combined message, even though a length is checked.
        abrir("", 4);
        assertEquals("Debe seleccionar al menos una longitud de palabra y un número de palabras a generar", responder(OK));
        cerrarTodo();

        principal = principal("scrabble/español");
        abrir("1", 4, 7);
        // Asking for one word gives the minimum-of-two message.
        assertEquals("El número de palabras tiene que ser al menos 2", responder(OK));
        cerrarTodo();

        principal = principal("scrabble/español");
        abrir("2", 4);
        JFileChooser fc = selector();
        // invokeLater lets the test thread go on to answer the message that follows the cancel.
        SwingUtilities.invokeLater(fc::cancelSelection);
        assertEquals("Generación de archivo PDF cancelada.", responder(OK));
        esperar(principal::isEnabled, "the main window to be enabled");
    }
}
