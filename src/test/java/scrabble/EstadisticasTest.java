/*
 * Checks the statistics windows opened by the fourth main-window button. It reads the bars back
 * from the chart's CategoryDataset and sums them over all days, then picks one day from the combo
 * box and goes back to the combined view. Each step opens a new chart frame, so every frame is
 * found by excluding the ones already seen. A last case covers a home with no statistics file,
 * which gives an error and returns to the menu.
 */
package scrabble;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static scrabble.Ventanas.*;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;

import org.jfree.chart.ChartPanel;
import org.jfree.data.category.CategoryDataset;
import org.junit.jupiter.api.Test;

/**
 * The statistics chart: played and correct words by length, over all days or one day.
 */
class EstadisticasTest extends ConPrincipal {

    /**
     * Reads the dataset of the single ChartPanel in the given frame, so each call sees the chart
     * that frame currently holds.
     */
    static CategoryDataset datos(JFrame ventana) {
        return uno(ventana, ChartPanel.class).getChart().getCategoryPlot().getDataset();
    }

    /**
     * Joins the "Jugadas" and "Acertadas" rows of one length column as "played,correct", for
     * example "4,3".
     */
    static String barras(CategoryDataset d, String longitud) {
        return d.getValue("Jugadas", longitud).intValue() + "," + d.getValue("Acertadas", longitud).intValue();
    }

    @Test
    void elGraficoSumaTodosLosDiasOMuestraUnDia() throws Exception {
        // Two length-4 entries fall on different days, "4,3,2" and "4,1,1", and add up to 3+1
        // played and 2+1 correct, which gives "4,3". The 7-letter entry gives "2,0", and length 5,
        // with no entry, reads "0,0".
        escribir("estadisticas.xml", "1*0", "1/2/2026*4,3,2", "2*0", "2/2/2026*4,1,1", "3*0", "2/2/2026*7,2,0");
        pulsar(todos(principal, JButton.class).get(3));
        JFrame general = frameCon(ChartPanel.class);
        assertEquals("4,3", barras(datos(general), "4"));
        assertEquals("2,0", barras(datos(general), "7"));
        assertEquals("0,0", barras(datos(general), "5"));
        // Fourteen columns, one for each word length from 2 to 15, the range the game accepts.
        assertEquals(14, datos(general).getColumnCount());

        JComboBox<?> dias = uno(general, JComboBox.class);
        // Two entries share 2/2/2026, so the combo lists only the two distinct days.
        assertEquals(2, dias.getItemCount());
        dias.setSelectedItem("2/2/2026");
        pulsar(general, "Ver día");
        JFrame dia = ventana(JFrame.class, f -> !todos(f, ChartPanel.class).isEmpty() && f != general);
        // On 2/2/2026 only the "4,1,1" entry counts for length 4, so the day view shows "1,1".
        assertEquals("1,1", barras(datos(dia), "4"));
        assertEquals("Estadísticas del día  2/2/2026", uno(dia, ChartPanel.class).getChart().getTitle().getText());

        pulsar(dia, "Ver general");
        JFrame otra = ventana(JFrame.class, f -> !todos(f, ChartPanel.class).isEmpty() && f != dia && f != general);
        assertEquals("4,3", barras(datos(otra), "4"));
        pulsar(otra, "Cerrar");
        esperar(principal::isEnabled, "the main window to be enabled");
    }

    @Test
    void sinEstadisticasDaErrorYVuelveAlMenu() throws Exception {
        pulsar(todos(principal, JButton.class).get(3));
        // The fresh home has no estadisticas.xml, so the button ends in an error message.
        assertEquals("No hay datos guardados para las estadísticas", responder(OK));
        esperar(principal::isEnabled, "the main window to be enabled");
    }
}
