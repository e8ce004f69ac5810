/*
 * Records and charts word-length practice results, kept as an XML properties file in a folder
 * under the user's home directory. One method creates the folder and an empty XML file when they
 * are missing, then appends one record keyed by its sequence number and holding the date plus word
 * length, words played and words correct. The other reads records back, sums played and correct
 * counts per word length from 2 to 15, optionally for one date only, and shows them as a
 * JFreeChart bar chart in a new frame with a date picker. Both methods build the same folder and
 * file path, and the reader expects keys numbered from 1 up to the record count, which is how the
 * writer numbers them.
 */
package scrabble;

import java.awt.BorderLayout;
import java.awt.Desktop;
import java.awt.Dimension;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.Calendar;
import java.util.Properties;
import java.util.ResourceBundle;
import java.util.StringTokenizer;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;

import org.jfree.chart.ChartFactory;
import org.jfree.chart.ChartPanel;
import org.jfree.chart.JFreeChart;
import org.jfree.chart.plot.PlotOrientation;
import org.jfree.data.category.DefaultCategoryDataset;

public class Estadisticas {

    JFreeChart barra;
    DefaultCategoryDataset datos;

    JTextField txtval1;
    JTextField txtval2;
    JTextField txtval3;

    JLabel grafico;

    JButton b;

    /**
     * The calling frame passed to MostrarEstadísticas. The listeners use that same frame to
     * re-enable and show it when the statistics window closes.
     */
    JFrame ventanaMain;

    /**
     * Appends one result (word length, words played, words correct) to estadisticas.xml, stamped
     * with today's date. If the folder or file is missing, it creates them first. If
     * Guardadas.putLista reports failure or throws, a localized error dialog is shown.
     */
    void Estadisticas(int longitud, int jugadas, int acertadas) {

        //para configuracion
        // The folder name comes from the SCRABBLE entry of the current language bundle. Both
        // methods must build this same path or they would read and write different files.
        File carpetaConfig = new File(System.getProperty("user.home") + File.separator + ResourceBundle.getBundle(Idioma.idioma).getString("SCRABBLE"));

        // mkdir creates only the last folder; its parent is the user's home directory, which
        // already exists.
        if (!carpetaConfig.exists()) {
            carpetaConfig.mkdir(); //crear directorio.
        }

        //ARCHIVO DE ESTADÍSTICAS
        //para las estadísticas guardadas.
        File archivoGuardadas = new File(carpetaConfig + File.separator + "estadisticas.xml");

        if (!archivoGuardadas.exists()) { //si el archivo no existe, lo creamos y ponemos una lista en blanco por dentro.
            Properties properties = new Properties();
            FileOutputStream fos = null; //para guardar el archivo de estadísticas
            try {
                // Opening the output stream creates the empty file that storeToXML fills below.
                fos = new FileOutputStream(archivoGuardadas);
            } catch (FileNotFoundException ex) {
                Logger.getLogger(Juego.class.getName()).log(Level.SEVERE, null, ex);
            }

            // When the file cannot be created fos stays null, and the save
            // below reports the error.
            if (fos != null) {
                try {
                    // Writes an XML document with no entries, comment "estadisticas" and UTF-8
                    // encoding. A later read then finds zero records, so the first record appended
                    // gets key 1*0.
                    properties.storeToXML(fos, "estadisticas", "UTF-8");
                } catch (IOException ex) {
                    Logger.getLogger(Juego.class.getName()).log(Level.SEVERE, null, ex);
                }

                try {
                    // Flushes before close so the XML reaches the file. Each step has its own try,
                    // so a failure in one still lets the next run.
                    fos.flush();
                } catch (IOException ex) {
                    Logger.getLogger(Juego.class.getName()).log(Level.SEVERE, null, ex);
                }

                try {
                    fos.close();
                } catch (IOException ex) {
                    Logger.getLogger(Juego.class.getName()).log(Level.SEVERE, null, ex);
                }
            }
        }

        //GUARDAR ESTADÍSTICAS

        //llamada a constructor
        Guardadas stats = new Guardadas(new File(System.getProperty("user.home") + File.separator + ResourceBundle.getBundle(Idioma.idioma).getString("SCRABBLE") + File.separator + "estadisticas.xml"));

        Properties lista = stats.getLista(); //nos sacamos la lista actual para añadirle la nueva estadística.

        //obtenemos la fecha
        Calendar c = Calendar.getInstance();
        // Calendar.MONTH is zero-based (January is 0), hence the +1 on the next line. Day and
        // month are written without leading zeros.
        String dia = Integer.toString(c.get(Calendar.DATE));
        String mes = Integer.toString(c.get(Calendar.MONTH) + 1);
        String annio = Integer.toString(c.get(Calendar.YEAR));

        // The key uses the current entry count plus one. For example, with records 1*0, 2*0 and
        // 3*0 stored, the new key is 4*0 and its value looks like D/M/Y*7,10,6. The reader walks
        // keys 1..size, so numbering must stay consecutive from 1.
        if (lista != null) {
            lista.setProperty((lista.size() + 1) + "*" + 0, dia + "/" + mes + "/" + annio + "*" + longitud + "," + jugadas + "," + acertadas); //clave: n*0, valor: dia/mes/año*longitud,jugadas,acertadas
        }

        // Stays false if putLista throws, so an exception also ends in the error dialog below.
        boolean guardado = false;

        try {
            //guardamos la lista en el archivo estadisticas.xml
            guardado = stats.putLista(lista, System.getProperty("user.home") + File.separator + ResourceBundle.getBundle(Idioma.idioma).getString("SCRABBLE") + File.separator + "estadisticas.xml");
        } catch (FileNotFoundException ex) {
            Logger.getLogger(Juego.class.getName()).log(Level.SEVERE, null, ex);
        } catch (IOException ex) {
            Logger.getLogger(Juego.class.getName()).log(Level.SEVERE, null, ex);
        }

        // The message and title come from the current language bundle, so the dialog text follows
        // Idioma.idioma.
        if (!guardado) {
            String mensaje = ResourceBundle.getBundle(Idioma.idioma).getString("PROBLEMAS AL GUARDAS LAS ESTADISTICAS");
            String rotulo = ResourceBundle.getBundle(Idioma.idioma).getString("ERROR");
            int tipoMensaje = JOptionPane.INFORMATION_MESSAGE;

            JOptionPane.showMessageDialog(null, mensaje, rotulo, tipoMensaje);
        }
    }

    /**
     * Opens a new frame with a File/Donate/Help menu bar and a bar chart of played and correct
     * words per word length. A null fechaSeleccionada sums every record; otherwise only records
     * whose date string equals it, ignoring case, are summed. The declared URISyntaxException can
     * only come from building the donation URI.
     */
    void MostrarEstadísticas(String fechaSeleccionada, JFrame ventanaMain) throws URISyntaxException {
        this.ventanaMain = ventanaMain;

        // Parsed once per window; the Donate menu item hands this same URI to open.
        final URI uri = new URI("https://www.paypal.com/cgi-bin/webscr?cmd=_donations&business=YOUR_PAYPAL_BUSINESS_ID&lc=ES&item_name=Entrenador%20scrbbl%20Jupego&currency_code=EUR&bn=PP%2dDonationsBF%3abtn_donateCC_LG%2egif%3aNonHosted");

        final JFrame ventana = new JFrame(ResourceBundle.getBundle(Idioma.idioma).getString("SCRABBLE"));
        // getResource resolves img/icono_s.jpg relative to this class's package on the classpath.
        ventana.setIconImage(new ImageIcon(getClass().getResource("img/icono_s.jpg")).getImage());

        //menu superior
        JMenuBar jmb = new JMenuBar();
        JMenu archivo = new JMenu(ResourceBundle.getBundle(Idioma.idioma).getString("ARCHIVO"));

        JMenuItem salir = new JMenuItem(ResourceBundle.getBundle(Idioma.idioma).getString("SALIR..."));
        ActionListener salida = new ActionListener() {

            public void actionPerformed(ActionEvent e) {
                String mensaje = ResourceBundle.getBundle(Idioma.idioma).getString("¿DESEA REALMENTE SALIR DEL PROGRAMA?");
                String titulo = ResourceBundle.getBundle(Idioma.idioma).getString("CONFIRMACIÓN DE SALIDA");
                int juegoDeBotones = JOptionPane.YES_NO_OPTION;

                // The dialog is parented on the statistics frame so it appears over it. Choosing
                // yes ends the whole JVM, not just this window.
                int resultado = JOptionPane.showConfirmDialog(ventana, mensaje, titulo, juegoDeBotones);
                if (JOptionPane.YES_OPTION == resultado) {
                    System.exit(0);
                }

            }
        };
        salir.addActionListener(salida);
        archivo.add(salir);

        jmb.add(archivo);

        JMenu donar = new JMenu(ResourceBundle.getBundle(Idioma.idioma).getString("DONAR"));

        JMenuItem hacerDonacion = new JMenuItem(ResourceBundle.getBundle(Idioma.idioma).getString("HACER DONACION"));
        ActionListener dona = new ActionListener() {

            public void actionPerformed(ActionEvent e) {
                open(uri);
            }
        };
        hacerDonacion.addActionListener(dona);
        donar.add(hacerDonacion);

        jmb.add(donar);

        JMenu ayuda = new JMenu(ResourceBundle.getBundle(Idioma.idioma).getString("AYUDA"));

        JMenuItem agradecimientos = new JMenuItem(ResourceBundle.getBundle(Idioma.idioma).getString("AGRADECIMIENTOS"));
        ActionListener agradece = new ActionListener() {

            public void actionPerformed(ActionEvent e) {
                // Joins several bundle entries into one message. A null parent centres the dialog
                // on the screen rather than over the statistics frame.
                JOptionPane.showMessageDialog(null,
                        ResourceBundle.getBundle(Idioma.idioma).getString("AGRADEZCO LA AYUDA A:")
                        + ResourceBundle.getBundle(Idioma.idioma).getString("MARTA GIL POR SU AYUDA EN EL COMIENZO DEL PROYECTO Y LAS DUDAS RESUELTAS.")
                        + ResourceBundle.getBundle(Idioma.idioma).getString("Y POR SUS IDEAS Y SUPERVISIÓN A PEDRO RUIZ, PARTICIPANTE EN LOS 5 ÚLTIMOS")
                        + ResourceBundle.getBundle(Idioma.idioma).getString("MUNDIALES DE SCRABBLE, GANADOR DE 2 TORNEOS NACIONALES (MADRID Y SEVILLA) EN")
                        + ResourceBundle.getBundle(Idioma.idioma).getString("EL AÑO 2008 Y VIGENTE SUBCAMPEÓN DE LA MODALIDAD DE DUPLICADO A NIVEL NACIONAL,")
                        + ResourceBundle.getBundle(Idioma.idioma).getString("ACTUALMENTE 13º REPRESENTANTE ESPOÑOL POR ELO (MODALIDAD DE CLÁSICO) Y")
                        + ResourceBundle.getBundle(Idioma.idioma).getString("5º EN MODALIDAD DUPLICADO A NIVEL MUNDIAL."),
                        ResourceBundle.getBundle(Idioma.idioma).getString("AGRADECIMIENTO"), JOptionPane.PLAIN_MESSAGE);
            }
        };
        agradecimientos.addActionListener(agradece);
        ayuda.add(agradecimientos);

        JMenuItem about = new JMenuItem(ResourceBundle.getBundle(Idioma.idioma).getString("ACERCA DE..."));
        ActionListener acercaDe = new ActionListener() {

            public void actionPerformed(ActionEvent e) {

                // The whole about text is one bundle entry looked up by this key, so translations
                // replace it as a single string.
                String mensaje = ResourceBundle.getBundle(Idioma.idioma).getString("ENTRENADOR DE SCRABBLEJUAN P\u00c9REZ G\u00d3MEZJUPEGO\u00daLTIMA ACTUALIZACI\u00d3N:22-01-2011");
                String titulo = ResourceBundle.getBundle(Idioma.idioma).getString("ACERCA DE...");

                JOptionPane.showMessageDialog(ventana, mensaje, titulo, JOptionPane.PLAIN_MESSAGE);
            }
        };
        about.addActionListener(acercaDe);
        ayuda.add(about);

        jmb.add(ayuda);

        ventana.setJMenuBar(jmb);

        //PANEL PRINCIPAL
        final JPanel panel = new JPanel();
        // The chart goes in CENTER and the row of controls in SOUTH, so resizing the frame grows
        // only the chart.
        panel.setLayout(new BorderLayout());

        //para configuracion
        File carpetaConfig = new File(System.getProperty("user.home") + File.separator + ResourceBundle.getBundle(Idioma.idioma).getString("SCRABBLE"));

        if (!carpetaConfig.exists()) {
            carpetaConfig.mkdir(); //crear directorio.
        }

        //ARCHIVO DE ESTADÍSTICAS
        //para las estadísticas guardadas.
        File archivoGuardadas = new File(carpetaConfig + File.separator + "estadisticas.xml");

        // Without a statistics file, only the error dialog appears: the frame built above is never
        // shown, and the calling frame is made visible and enabled again.
        if (!archivoGuardadas.exists()) {
            //mensaje de error
            String mensaje = ResourceBundle.getBundle(Idioma.idioma).getString("NO HAY DATOS GUARDADOS PARA LAS ESTADÍSTICAS");
            String rotulo = ResourceBundle.getBundle(Idioma.idioma).getString("ERROR");
            int tipoMensaje = JOptionPane.ERROR_MESSAGE;
            JOptionPane.showMessageDialog(null, mensaje, rotulo, tipoMensaje);
            ventanaMain.setVisible(true);
            ventanaMain.setEnabled(true);
        } else {
            //llamada a constructor
            Guardadas stats = new Guardadas(new File(System.getProperty("user.home") + File.separator + ResourceBundle.getBundle(Idioma.idioma).getString("SCRABBLE") + File.separator + "estadisticas.xml"));

            // The reader below iterates keys 1..lista.size(), matching the numbering written by
            // the Estadisticas method.
            Properties lista = stats.getLista(); //nos sacamos la lista actual para mostrarla.

            //jugadas y acertadas por longitud de palabra
            Integer[][] matrixStats = new Integer[20][5];
            //filas
            for (int i = 0; i < 16; i++) {
                for (int j = 0; j < 3; j++) {
                    matrixStats[i][j] = 0;
                }
            }

            // Each record contributes at most one new date, so the record count bounds the number
            // of distinct dates.
            String[] fechas = new String[lista.size()];
            for (int i = 0; i < fechas.length; i++) {
                fechas[i] = "";
            }
            int numFechas = 0;

            // Each value has the form date*length,played,correct. The first '*' token is the date
            // and the second holds the three counts.
            for (int i = 1; i <= lista.size(); i++) {
                String info = lista.getProperty(i + "*" + 0);

                StringTokenizer stAlmuadilla = new StringTokenizer(info, "*");
                String fecha = stAlmuadilla.nextToken();

                //añadimos la fecha si aún no está entre las fechas
                boolean igual = false;
                if (fechas[0] == null) {
                    igual = false;
                } else {
                    // Scans the distinct dates found so far, comparing case-insensitively. Dates
                    // are kept in the order they first appear, which is also the order shown in
                    // the combo box.
                    for (int j = 0; j < numFechas; j++) {
                        if (fechas[j].compareToIgnoreCase(fecha) == 0) {
                            igual = true;
                        }
                    }
                }

                if (igual == false) {
                    fechas[numFechas] = fecha;
                    numFechas++;
                }

                // Integer.parseInt throws NumberFormatException if a stored count is not a plain
                // integer, so one malformed record stops the whole window from being built.
                StringTokenizer st = new StringTokenizer(stAlmuadilla.nextToken(), ",");
                int longPalabra = Integer.parseInt(st.nextToken());
                int numJug = Integer.parseInt(st.nextToken());
                int numOk = Integer.parseInt(st.nextToken());

                // Each case adds played and correct counts to the row for that length, either
                // always (no date selected) or only when the record's date matches. For example,
                // records D1*5,10,7 and D2*5,4,1 give row 5 the values 14 and 8 with no filter, or
                // 4 and 1 when D2 is selected. Lengths outside 2..15 match no case and are not
                // counted.
                switch (longPalabra) {
                    case 2:
                        if (fechaSeleccionada == null) { //entonces mostramos todos los dias
                            matrixStats[2][1] += numJug;
                            matrixStats[2][2] += numOk;
                        } else {
                            if (fechaSeleccionada.compareToIgnoreCase(fecha) == 0) {
                                matrixStats[2][1] += numJug;
                                matrixStats[2][2] += numOk;
                            }
                        }
                        break;
                    case 3:
                        if (fechaSeleccionada == null) { //entonces mostramos todos los dias
                            matrixStats[3][1] += numJug;
                            matrixStats[3][2] += numOk;
                        } else {
                            if (fechaSeleccionada.compareToIgnoreCase(fecha) == 0) {
                                matrixStats[3][1] += numJug;
                                matrixStats[3][2] += numOk;
                            }
                        }
                        break;
                    case 4:
                        if (fechaSeleccionada == null) { //entonces mostramos todos los dias
                            matrixStats[4][1] += numJug;
                            matrixStats[4][2] += numOk;
                        } else {
                            if (fechaSeleccionada.compareToIgnoreCase(fecha) == 0) {
                                matrixStats[4][1] += numJug;
                                matrixStats[4][2] += numOk;
                            }
                        }
                        break;
                    case 5:
                        if (fechaSeleccionada == null) { //entonces mostramos todos los dias
                            matrixStats[5][1] += numJug;
                            matrixStats[5][2] += numOk;
                        } else {
                            if (fechaSeleccionada.compareToIgnoreCase(fecha) == 0) {
                                matrixStats[5][1] += numJug;
                                matrixStats[5][2] += numOk;
                            }
                        }
                        break;
                    case 6:
                        if (fechaSeleccionada == null) { //entonces mostramos todos los dias
                            matrixStats[6][1] += numJug;
                            matrixStats[6][2] += numOk;
                        } else {
                            if (fechaSeleccionada.compareToIgnoreCase(fecha) == 0) {
                                matrixStats[6][1] += numJug;
                                matrixStats[6][2] += numOk;
                            }
                        }
                        break;
                    case 7:
                        if (fechaSeleccionada == null) { //entonces mostramos todos los dias
                            matrixStats[7][1] += numJug;
                            matrixStats[7][2] += numOk;
                        } else {
                            if (fechaSeleccionada.compareToIgnoreCase(fecha) == 0) {
                                matrixStats[7][1] += numJug;
                                matrixStats[7][2] += numOk;
                            }
                        }
                        break;
                    case 8:
                        if (fechaSeleccionada == null) { //entonces mostramos todos los dias
                            matrixStats[8][1] += numJug;
                            matrixStats[8][2] += numOk;
                        } else {
                            if (fechaSeleccionada.compareToIgnoreCase(fecha) == 0) {
                                matrixStats[8][1] += numJug;
                                matrixStats[8][2] += numOk;
                            }
                        }
                        break;
                    case 9:
                        if (fechaSeleccionada == null) { //entonces mostramos todos los dias
                            matrixStats[9][1] += numJug;
                            matrixStats[9][2] += numOk;
                        } else {
                            if (fechaSeleccionada.compareToIgnoreCase(fecha) == 0) {
                                matrixStats[9][1] += numJug;
                                matrixStats[9][2] += numOk;
                            }
                        }
                        break;
                    case 10:
                        if (fechaSeleccionada == null) { //entonces mostramos todos los dias
                            matrixStats[10][1] += numJug;
                            matrixStats[10][2] += numOk;
                        } else {
                            if (fechaSeleccionada.compareToIgnoreCase(fecha) == 0) {
                                matrixStats[10][1] += numJug;
                                matrixStats[10][2] += numOk;
                            }
                        }
                        break;
                    case 11:
                        if (fechaSeleccionada == null) { //entonces mostramos todos los dias
                            matrixStats[11][1] += numJug;
                            matrixStats[11][2] += numOk;
                        } else {
                            if (fechaSeleccionada.compareToIgnoreCase(fecha) == 0) {
                                matrixStats[11][1] += numJug;
                                matrixStats[11][2] += numOk;
                            }
                        }
                        break;
                    case 12:
                        if (fechaSeleccionada == null) { //entonces mostramos todos los dias
                            matrixStats[12][1] += numJug;
                            matrixStats[12][2] += numOk;
                        } else {
                            if (fechaSeleccionada.compareToIgnoreCase(fecha) == 0) {
                                matrixStats[12][1] += numJug;
                                matrixStats[12][2] += numOk;
                            }
                        }
                        break;
                    case 13:
                        if (fechaSeleccionada == null) { //entonces mostramos todos los dias
                            matrixStats[13][1] += numJug;
                            matrixStats[13][2] += numOk;
                        } else {
                            if (fechaSeleccionada.compareToIgnoreCase(fecha) == 0) {
                                matrixStats[13][1] += numJug;
                                matrixStats[13][2] += numOk;
                            }
                        }
                        break;
                    case 14:
                        if (fechaSeleccionada == null) { //entonces mostramos todos los dias
                            matrixStats[14][1] += numJug;
                            matrixStats[14][2] += numOk;
                        } else {
                            if (fechaSeleccionada.compareToIgnoreCase(fecha) == 0) {
                                matrixStats[14][1] += numJug;
                                matrixStats[14][2] += numOk;
                            }
                        }
                        break;
                    case 15:
                        if (fechaSeleccionada == null) { //entonces mostramos todos los dias
                            matrixStats[15][1] += numJug;
                            matrixStats[15][2] += numOk;
                        } else {
                            if (fechaSeleccionada.compareToIgnoreCase(fecha) == 0) {
                                matrixStats[15][1] += numJug;
                                matrixStats[15][2] += numOk;
                            }
                        }
                        break;
                }

            }

            // Categorias o filas
            final DefaultCategoryDataset dataset = new DefaultCategoryDataset();
            // Two series (played, correct) over categories "2" to "15". Every length appears as a
            // category even when its counts are zero, so the x axis has the same 14 slots for any
            // date.
            for (int i = 2; i < 16; i++) {
                dataset.setValue(matrixStats[i][1], ResourceBundle.getBundle(Idioma.idioma).getString("JUGADAS"), i + "");
                dataset.setValue(matrixStats[i][2], ResourceBundle.getBundle(Idioma.idioma).getString("ACERTADAS"), i + "");
            }

            // Crear grafico
            final JFreeChart chart;
            // Only the title differs. A selected date is appended after the localized heading; the
            // axes, legend and tooltips are the same in both cases.
            if (fechaSeleccionada == null) {
                chart = ChartFactory.createBarChart(ResourceBundle.getBundle(Idioma.idioma).getString("ESTADÍSTICAS GENERALES"), ResourceBundle.getBundle(Idioma.idioma).getString("LONGITUD DE LAS PALABRAS"), ResourceBundle.getBundle(Idioma.idioma).getString("PALABRAS"), dataset, PlotOrientation.VERTICAL, true, true, false);
            } else {
                chart = ChartFactory.createBarChart(ResourceBundle.getBundle(Idioma.idioma).getString("ESTADÍSTICAS DEL DÍA ") + " " + fechaSeleccionada, ResourceBundle.getBundle(Idioma.idioma).getString("LONGITUD DE LAS PALABRAS"), ResourceBundle.getBundle(Idioma.idioma).getString("PALABRAS"), dataset, PlotOrientation.VERTICAL, true, true, false);
            }

            ChartPanel panelChart = new ChartPanel(chart);
            panel.add(panelChart, BorderLayout.CENTER);

            JPanel pBotones = new JPanel();
            JLabel lDias = new JLabel(ResourceBundle.getBundle(Idioma.idioma).getString("POR DÍAS"));
            pBotones.add(lDias);
            // Copies just the first numFechas entries, so the combo box lists each distinct date
            // once with no empty strings.
            final String[] dates = new String[numFechas];
            for (int j = 0; j < numFechas; j++) {
                dates[j] = fechas[j];
            }
            final JComboBox cb = new JComboBox(dates);

            pBotones.add(cb);

            // Preselects the shown date in the combo box. If no entry matches, the index stays at
            // 0. With no date selected, the combo box keeps its default first item.
            int numPosicionFecha = 0;
            if (fechaSeleccionada != null) {
                for (int j = 0; j < dates.length; j++) {
                    if (fechaSeleccionada.compareToIgnoreCase(dates[j]) == 0) {
                        numPosicionFecha = j;
                    }
                }
                cb.setSelectedIndex(numPosicionFecha);
            }

            JButton bDias = new JButton(ResourceBundle.getBundle(Idioma.idioma).getString("VER DÍA"));
            // Shows a chosen day by disposing this frame and building a fresh window through a new
            // Estadisticas instance. The file is read again and the chart rebuilt with the combo
            // box's date as the filter.
            ActionListener verDia = new ActionListener() {

                public void actionPerformed(ActionEvent e) {
                    ventana.setVisible(false);
                    ventana.dispose();
                    Estadisticas est = new Estadisticas();
                    try {
                        est.MostrarEstadísticas(dates[cb.getSelectedIndex()], ventanaMain);
                    } catch (URISyntaxException ex) {
                        Logger.getLogger(Estadisticas.class.getName()).log(Level.SEVERE, null, ex);
                    }
                }
            };
            bDias.addActionListener(verDia);
            pBotones.add(bDias);

            // The button that returns to all-days totals exists only while a single day is shown.
            // It reopens the window the same way as the day button, but with a null date.
            if (fechaSeleccionada != null) {
                JButton bVolver = new JButton(ResourceBundle.getBundle(Idioma.idioma).getString("VER GENERAL"));
                ActionListener volver = new ActionListener() {

                    public void actionPerformed(ActionEvent e) {
                        ventana.setVisible(false);
                        ventana.dispose();
                        Estadisticas est = new Estadisticas();
                        try {
                            est.MostrarEstadísticas(null, ventanaMain);
                        } catch (URISyntaxException ex) {
                            Logger.getLogger(Estadisticas.class.getName()).log(Level.SEVERE, null, ex);
                        }
                    }
                };
                bVolver.addActionListener(volver);
                pBotones.add(bVolver);
            }

            JButton bCerrar = new JButton(ResourceBundle.getBundle(Idioma.idioma).getString("CERRAR"));
            // Disposes only this frame and re-enables the calling frame, which stays in whatever
            // visibility state it already had.
            ActionListener cerrar = new ActionListener() {

                public void actionPerformed(ActionEvent e) {
                    ventana.setVisible(false);
                    ventana.dispose();
                    ventanaMain.setEnabled(true);
                }
            };
            bCerrar.addActionListener(cerrar);
            pBotones.add(bCerrar);

            panel.add(pBotones, BorderLayout.SOUTH);

            ventana.add(panel);

            // Closing with the window's close box does not dispose it, since JFrame's default
            // close operation is to hide. This listener only restores the calling frame to visible
            // and enabled.
            ventana.addWindowListener(new WindowAdapter() {

                @Override
                public void windowClosing(WindowEvent evt) {
                    ventanaMain.setVisible(true);
                    ventanaMain.setEnabled(true);
                }
            });

            // pack must run before centring because it sets the size read next. For example, a
            // 1920x1080 screen and an 800x600 window give a location of (560, 240).
            ventana.pack();

            //centrar ventana  
            Dimension pantalla = Toolkit.getDefaultToolkit().getScreenSize();
            Dimension windows = ventana.getSize();
            ventana.setLocation((pantalla.width - windows.width) / 2, (pantalla.height - windows.height) / 2);

            ventana.setVisible(true);
        }
    }

    /**
     * Opens the URI in the system's default browser through java.awt.Desktop. On platforms without
     * Desktop support the menu item does nothing.
     */
    private static void open(URI uri) {
        if (Desktop.isDesktopSupported()) {
            Desktop desktop = Desktop.getDesktop();
            try {
                desktop.browse(uri);
            } catch (IOException e) { }
        }
    }
}
