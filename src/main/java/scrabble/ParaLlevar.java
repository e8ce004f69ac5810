/*
 * Asks for a destination file and writes a PDF worksheet with iText. Each word gets a numbered
 * line of spaced capital letters, followed by one row of underlined blanks for each accepted
 * solution, and a new page then lists the solutions. palabrasOriginales[j] holds an entry of the
 * form 'first#other,other,' and palabrasMovidas[j] holds the scrambled letters of the same word;
 * only the first numeroPalabras of each are read. In every outcome, llevarVentana is then closed
 * and ventanaMain re-enabled.
 */
package scrabble;

import com.itextpdf.text.Chunk;
import com.itextpdf.text.Document;
import com.itextpdf.text.DocumentException;
import com.itextpdf.text.FontFactory;
import com.itextpdf.text.Paragraph;
import com.itextpdf.text.pdf.PdfWriter;

import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ResourceBundle;
import java.util.StringTokenizer;

import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JOptionPane;

/**
 * Clase Para llevar
 */

public class ParaLlevar {
    ParaLlevar(String[] palabrasOriginales, String[] palabrasMovidas, int numeroPalabras,JFrame llevarVentana,JFrame ventanaMain) {
        Document document = new Document();

        try {
            String dirUser = System.getProperty("user.dir");
            // The chooser opens in the program's working directory.
            JFileChooser fc = new JFileChooser(dirUser);

            // Results other than cancel or approve, such as an error, skip straight to the closing
            // steps after the try block.
            int result = fc.showSaveDialog(fc);

            if (result == JFileChooser.CANCEL_OPTION) {
                JOptionPane.showMessageDialog(null, ResourceBundle.getBundle(Idioma.idioma).getString("GENERACIÓN DE ARCHIVO PDF CANCELADA."), ResourceBundle.getBundle(Idioma.idioma).getString("CANCELADO"), JOptionPane.INFORMATION_MESSAGE);
            } else if (result == JFileChooser.APPROVE_OPTION) {

                String archivo = fc.getSelectedFile().getAbsolutePath();
                // The suffix check ignores case, so "lista.PDF" is written as chosen. Any other
                // name gets ".PDF" appended, e.g. "lista" becomes "lista.PDF".
                if (archivo.toLowerCase().endsWith(".pdf")) {
                    // The writer must be bound to the document before open; everything added later
                    // goes to this stream.
                    PdfWriter.getInstance(document, new FileOutputStream(archivo));
                } else {
                    PdfWriter.getInstance(document, new FileOutputStream(archivo + ".PDF"));
                }

                document.open();
                document.add(new Paragraph(ResourceBundle.getBundle(Idioma.idioma).getString("PALABRAS PARA LLEVAR"), FontFactory.getFont("Helvetica", 21)));
                document.add(Chunk.NEWLINE);

                // Holds the solution count and up to 50 solutions for each word. They are filled
                // in the first pass and read again for the solutions page.
                int numSoluciones[] = new int[numeroPalabras];
                String palabrasCorrectas[][] = new String[numeroPalabras][50];
                for (int j = 0; j < numeroPalabras; j++) {
                    // The text before '#' is always taken as the first solution.
                    StringTokenizer stAlmuadilla = new StringTokenizer(palabrasOriginales[j], "#");
                    String primeraPalabra = stAlmuadilla.nextToken();

                    // Comprobamos el contenido que hay tras la primera palabra: si no existe nada tras el símbolo # la única solución es la primera palabra, en la posición [j][0]
                    String comprobacionPalabras = palabrasOriginales[j].substring(primeraPalabra.length() + 1);

                    String nuevaPalabra = null;
                    int tamanno = palabrasMovidas[j].length();

                    // With text after '#', the other solutions are its comma-separated tokens,
                    // e.g. 'CASA#SACA,ACAS,' yields CASA, SACA and ACAS, so numSoluciones[j] is 3.
                    if (comprobacionPalabras.length() != 0) {
                        StringTokenizer st = new StringTokenizer(stAlmuadilla.nextToken(), ",");
                        int numPalabrasSimil = st.countTokens();
                        int numPalabrasCorrectas = numPalabrasSimil + 1;

                        palabrasCorrectas[j][0] = primeraPalabra;

                        if (numPalabrasSimil != 0) {
                            for (int i = 1; i < numPalabrasCorrectas; i++) {
                                // Each token is cut to the scrambled word's length, so extra
                                // characters past the letters are dropped.
                                palabrasCorrectas[j][i] = st.nextToken().substring(0, tamanno);    //así limamos los * en las palabras y 
                                //mostramos solo las letras que dependen de la longitud
                            }
                        }

                        numSoluciones[j] = numPalabrasCorrectas;    //el numero de palabras correctas en esa posición más la primera ([j][0]).

                    } else {
                        // Nothing after '#' means the first word is the only solution.
                        numSoluciones[j] = 1;
                        palabrasCorrectas[j][0] = primeraPalabra;
                    }

                    // Spells the scrambled letters in capitals with two spaces after each, e.g.
                    // 'asac' becomes 'A  S  A  C  '.
                    for (int i = 0; i < tamanno; i++) {
                        if (nuevaPalabra == null) {
                            nuevaPalabra = palabrasMovidas[j].substring(i, i + 1).toUpperCase();
                        } else {
                            nuevaPalabra = nuevaPalabra + palabrasMovidas[j].substring(i, i + 1).toUpperCase();
                        }
                        nuevaPalabra = nuevaPalabra + "  ";
                    }

                    Paragraph p = new Paragraph((j + 1) + ". " + nuevaPalabra, FontFactory.getFont("Helvetica", 18));
                    document.add(p);

                    // One row per solution: an indent, then one underlined four-space blank and a
                    // four-space gap for each letter.
                    for (int n = 0; n < numSoluciones[j]; n++) {
                        Chunk sangria = new Chunk("      ");
                        document.add(sangria);
                        Chunk[] rayas = new Chunk[tamanno];
                        Chunk[] espacios = new Chunk[tamanno];
                        for (int i = 0; i < tamanno; i++) {
                            rayas[i] = new Chunk("    ");
                            // Underline of 0.5 thickness drawn 3 units above the baseline.
                            rayas[i].setUnderline(0.5f, 3f);
                            document.add(rayas[i]);
                            espacios[i] = new Chunk("    ");
                            document.add(espacios[i]);
                        }
                        document.add(Chunk.NEWLINE);
                    }

                    document.add(Chunk.NEWLINE);
                }

                // Solutions start on a fresh page, so the word sheet can be used without them.
                document.add(Chunk.NEXTPAGE);
                document.add(new Paragraph(ResourceBundle.getBundle(Idioma.idioma).getString("SOLUCIONES"), FontFactory.getFont("Helvetica", 21)));

                String soluciones;
                for (int j = 0; j < numeroPalabras; j++) {
                    document.add(Chunk.NEWLINE);
                    soluciones = "";
                    for (int x = 0; x < numSoluciones[j]; x++) {
                        soluciones = soluciones + palabrasCorrectas[j][x] + ", ";
                    }
                    // Drops the trailing ', ' left by the loop, e.g. 'CASA, SACA, ' becomes 'CASA,
                    // SACA'.
                    soluciones = soluciones.substring(0, soluciones.length() - 2);
                    document.add(new Paragraph((j + 1) + ". " + soluciones, FontFactory.getFont("Helvetica", 14)));
                }

                // Closing the document finishes the PDF and closes its output stream.
                document.close();
                JOptionPane.showMessageDialog(null, ResourceBundle.getBundle(Idioma.idioma).getString("ARCHIVOS PDF GENERADO CON ÉXITO"), ResourceBundle.getBundle(Idioma.idioma).getString("CORRECTO"), JOptionPane.INFORMATION_MESSAGE);
            } // cierre else cancel else approved
        } catch (DocumentException de) {
            System.err.println(de.getMessage());
            // An iText or file error is printed and also shown in a dialog.
            JOptionPane.showMessageDialog(null, de.getMessage(), ResourceBundle.getBundle(Idioma.idioma).getString("ERROR"), JOptionPane.ERROR_MESSAGE);
        } catch (IOException ioe) {
            System.err.println(ioe.getMessage());
            JOptionPane.showMessageDialog(null, ioe.getMessage(), ResourceBundle.getBundle(Idioma.idioma).getString("ERROR"), JOptionPane.ERROR_MESSAGE);
        }
        // Runs after success, cancel and errors alike, so control always returns to the main
        // window; an error is shown first.
        llevarVentana.setVisible(false);
        // The worksheet window is disposed and the main window is unlocked again.
        llevarVentana.dispose();
        ventanaMain.setEnabled(true);
    }
}
