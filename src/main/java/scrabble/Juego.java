/*
 * Runs one anagram round in its own Swing window: the player drags shuffled letter tiles from the
 * top row into the empty bottom row, then asks for a check against one or more accepted words.
 * Juego receives an entry written as a first word, then '#', then comma-separated alternatives,
 * along with the shuffled letters, the main window and the running counts. It parses the entry,
 * builds the menus, tiles, timer panel and buttons, and shows the frame. A correct guess while
 * other words remain opens a new window with the same letters and without that word. Solving the
 * last word, giving up, or closing the frame from its title bar passes the counts to Estadisticas.
 * After solving or giving up, the player either gets a fresh entry drawn from lex/Lexico<n>.xml or
 * returns to ventanaMain, and favourites are appended to guardadas.xml in a folder under the
 * user's home.
 */
package scrabble;

import java.awt.BorderLayout;
import java.awt.Desktop;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.Image;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.util.Properties;
import java.util.Random;
import java.util.ResourceBundle;
import java.util.StringTokenizer;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;

/**
 * Each instance serves one window. The method Juego, which is not a constructor, fills the fields,
 * and every follow-up window gets a new instance, so state passes between windows only through
 * that method's arguments.
 */
public class Juego {

    int numPalabrasCorrectas; // número de palabras correctas
    /**
     * Index 0 holds the word before '#' and later slots hold the alternatives, each cut to the
     * same length. The check and give-up handlers read this array, and the check handler rebuilds
     * an entry string from it.
     */
    String[] palabrasCorrectas; // palabras correctas
    /**
     * Sets the tile count for both rows, the grid width and frame width, and the number in the
     * lexicon file name lex/Lexico<tamanno>.xml.
     */
    int tamanno; // tamaño de la palabra
    ImageIcon[] ii; // iconos imagen
    JLabel[] jl; // labels
    /**
     * Set only when the entry has text after its '#'. The check handler passes it unchanged to the
     * next window, so the remaining words are played with the same letter order.
     */
    String palabraMeneada; // palabra con las letras desordenadas
    int datoFicha;
    /**
     * A single instance is installed on every tile of both rows.
     */
    PictureTransferHandler picHandler; // objeto de tarrastre de imagen
    /**
     * Top row: one tile per character of palabraMovida, in that order.
     */
    DTPicture[] pic; // objetos DTPicture(subclase de JLabel)
    /**
     * Bottom row: these tiles start with no image and no letter, and the check handler reads the
     * guess from them left to right.
     */
    DTPicture[] pic2; // arrastre de imagenes
    DTPicture picA, picB; // objeto imagen para intercambio de drag and drop
    DTPicture pic1; // arrastre de imagen
    DTPicture pic7; // arrastre de imagen
    /**
     * Together with longitudPalabrasJugar and palabrasAcertadas, these are the counts handed to
     * Estadisticas when a round ends and to the next window when words remain. The anonymous
     * listeners read and update them through this instance.
     */
    int palabrasParaJugar = 0; // número de palabras para jugar
    int longitudPalabrasJugar = 0; // longitud de palabras a jugar
    int palabrasAcertadas = 0; // palabras acertadas

    /**
     * Expects palabra as "word", "word#" or "word#alt1,alt2,...", and palabraMovida with at least
     * as many characters as the first word, one per tile. numAcertadas counts the words of this
     * round already found. solucionUnica controls whether a freshly drawn entry must have no
     * alternatives. The method builds and shows the frame and then returns; everything after that
     * happens in the listeners on the Swing event thread.
     */
    void Juego(String palabra, String palabraMovida, final JFrame ventanaMain, int numParaJugar, int longitudPalabra, int numAcertadas, boolean solucionUnica) throws URISyntaxException {

        palabrasParaJugar = numParaJugar;
        longitudPalabrasJugar = longitudPalabra;
        palabrasAcertadas = numAcertadas;

        // The donation menu listener captures this URI and opens it in the desktop browser. The
        // URI constructor is why the method declares URISyntaxException.
        final URI uri = new URI(
                "https://www.paypal.com/cgi-bin/webscr?cmd=_donations&business=DONATION_ACCOUNT_ID&lc=ES&item_name=Entrenador%20scrbbl%20Leximan&currency_code=EUR&bn=PP%2dDonationsBF%3abtn_donateCC_LG%2egif%3aNonHosted");

        // Console trace of the shuffled letters and of the raw entry.
        System.out.println(palabraMovida);
        System.out.println(palabra);

        // StringTokenizer skips empty tokens, so primeraPalabra is the first non-empty text
        // between '#' marks. For example, "CASA#SACA,ACAS," gives "CASA".
        StringTokenizer stAlmuadilla = new StringTokenizer(palabra, "#");
        String primeraPalabra = stAlmuadilla.nextToken();
        String comprobacionPalabras;

        // Takes everything after the first word and its '#'. "CASA#SACA,ACAS," gives "SACA,ACAS,",
        // while "CASA#" and "CASA" both give an empty string and go to the single-word branch.
        if (palabra.contains("#")) {
            comprobacionPalabras = palabra.substring(primeraPalabra.length() + 1);
        } else {
            comprobacionPalabras = "";
        }

        if (comprobacionPalabras.length() != 0) {
            palabraMeneada = palabraMovida;

            // The second '#' token is the list of alternatives, and runs of commas yield no empty
            // tokens. "SACA,ACAS," gives 2 tokens, so numPalabrasCorrectas is 3 with the first
            // word in slot 0.
            StringTokenizer st = new StringTokenizer(stAlmuadilla.nextToken(), ",");
            int numPalabrasSimil = st.countTokens();
            numPalabrasCorrectas = numPalabrasSimil + 1;
            palabrasCorrectas = new String[numPalabrasCorrectas];
            palabrasCorrectas[0] = primeraPalabra;

            // The tile count is the length of the first word; every later array and loop in this
            // method is sized by it.
            tamanno = palabrasCorrectas[0].length();

            if (numPalabrasSimil != 0) {
                for (int i = 1; i < numPalabrasCorrectas; i++) {
                    // Each alternative keeps only its first tamanno characters, so every slot has
                    // the tile count's length. A token shorter than that makes substring throw
                    // StringIndexOutOfBoundsException.
                    palabrasCorrectas[i] = st.nextToken().substring(0, tamanno);
                }
            }
        } else {
            palabrasCorrectas = new String[1];

            // Reached with "CASA#", where the '#' is the last character and dropping it leaves
            // "CASA", or with a plain "CASA", which is used as is.
            if (palabra.contains("#")) {
                palabrasCorrectas[0] = palabra.substring(0, palabra.length() - 1);
            } else {
                palabrasCorrectas[0] = palabra;
            }

            numPalabrasCorrectas = 1;
            tamanno = palabrasCorrectas[0].length();
        }

        // These overwrite the numParaJugar and longitudPalabra arguments, so only numAcertadas
        // carries over from the caller. palabrasParaJugar ends up as the number of words of the
        // whole round: those still accepted in this window plus those already found.
        palabrasParaJugar = numPalabrasCorrectas + numAcertadas;
        longitudPalabrasJugar = tamanno;


        // The title, menus, dialogs and messages all come from the bundle named by Idioma.idioma,
        // and each use looks the bundle up again.
        final JFrame ventana = new JFrame(ResourceBundle.getBundle(
                Idioma.idioma).getString("SCRABBLE"));

        // getClass().getResource resolves the path relative to this class's package, so img/ must
        // sit beside Juego on the classpath.
        ventana.setIconImage(new ImageIcon(getClass().getResource(
                "img/icono_s.jpg")).getImage());

        // Three menus are built: file (delete statistics, exit), donate, and help (thanks, about).
        JMenuBar jmb = new JMenuBar();

        JMenu archivo = new JMenu(ResourceBundle.getBundle(Idioma.idioma)
                .getString("ARCHIVO"));

        JMenuItem borrarEstadisticas = new JMenuItem(ResourceBundle.getBundle(
                Idioma.idioma).getString("BORRAR ESTADÍSTICAS"));

        // Deletes estadisticas.xml from the settings folder after an OK/Cancel confirmation.
        // Cancel, or closing the dialog, matches no case, so nothing happens. A missing folder and
        // a missing file both show the same "nothing saved" error, and a false result from
        // File.delete shows its own error.
        ActionListener borraEst = new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent e) {
                int resp = JOptionPane.showConfirmDialog(
                        ventana,
                        ResourceBundle.getBundle(Idioma.idioma).getString(
                        "¿SEGURO QUE DESEA BORRAR LAS ESTADÍSTICAS?")
                        + ResourceBundle.getBundle(Idioma.idioma).getString(
                        "NO SE PODREÁN RECUPERAR"), ResourceBundle
                        .getBundle(Idioma.idioma).getString("AVISO"),
                        JOptionPane.OK_CANCEL_OPTION);

                switch (resp) {
                    case JOptionPane.OK_OPTION:
                        // The folder is user.home plus the bundle's text for the key "SCRABBLE",
                        // which is the same path the favourite code builds. A bundle that
                        // translates that key points to a different folder.
                        File carpetaConfig = new File(System.getProperty("user.home")
                                + File.separator
                                + ResourceBundle.getBundle(Idioma.idioma).getString(
                                "SCRABBLE"));

                        if (!carpetaConfig.exists()) {
                            JOptionPane
                                    .showMessageDialog(
                                    ventana,
                                    ResourceBundle.getBundle(Idioma.idioma)
                                    .getString(
                                    "NO HABÍA ESTADÍSTICAS GUARDADAS"),
                                    ResourceBundle.getBundle(Idioma.idioma)
                                    .getString("ERROR"),
                                    JOptionPane.ERROR_MESSAGE);
                        } else {
                            File archivoGuardadas = new File(carpetaConfig
                                    + File.separator + "estadisticas.xml");

                            if (archivoGuardadas.exists()) {
                                if (archivoGuardadas.delete()) {
                                    JOptionPane
                                            .showMessageDialog(
                                            ventana,
                                            ResourceBundle.getBundle(
                                            Idioma.idioma).getString(
                                            "ESTADÍSTICAS BORRADAS CON ÉXITO"),
                                            ResourceBundle
                                            .getBundle(Idioma.idioma)
                                            .getString("BORRADO"),
                                            JOptionPane.INFORMATION_MESSAGE);
                                } else {
                                    JOptionPane
                                            .showMessageDialog(
                                            ventana,
                                            ResourceBundle.getBundle(
                                            Idioma.idioma).getString(
                                            "PROBLEMAS AL BORRAR LAS ESTADÍSTICAS"),
                                            ResourceBundle
                                            .getBundle(Idioma.idioma)
                                            .getString("ERROR"),
                                            JOptionPane.ERROR_MESSAGE);
                                }
                            } else {
                                JOptionPane
                                        .showMessageDialog(
                                        ventana,
                                        ResourceBundle.getBundle(
                                        Idioma.idioma).getString(
                                        "NO HABÍA ESTADÍSTICAS GUARDADAS"),
                                        ResourceBundle
                                        .getBundle(Idioma.idioma)
                                        .getString("ERROR"),
                                        JOptionPane.ERROR_MESSAGE);
                            }
                        }
                }
            }
        };
        borrarEstadisticas.addActionListener(borraEst);
        archivo.add(borrarEstadisticas);

        archivo.addSeparator();

        JMenuItem salir = new JMenuItem(ResourceBundle.getBundle(Idioma.idioma)
                .getString("SALIR..."));

        // Ends the JVM with status 0 only on Yes; No or closing the dialog leaves everything open.
        ActionListener salida = new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent e) {

                String mensaje = ResourceBundle.getBundle(Idioma.idioma)
                        .getString("¿DESEA REALMENTE SALIR DEL PROGRAMA?");
                String titulo = ResourceBundle.getBundle(Idioma.idioma)
                        .getString("CONFIRMACIÓN DE SALIDA");
                int juegoDeBotones = JOptionPane.YES_NO_OPTION;
                int resultado = JOptionPane.showConfirmDialog(ventana, mensaje,
                        titulo, juegoDeBotones);
                if (JOptionPane.YES_OPTION == resultado) {
                    System.exit(0);
                }

            }
        };
        salir.addActionListener(salida);
        archivo.add(salir);
        jmb.add(archivo);

        JMenu donar = new JMenu(ResourceBundle.getBundle(Idioma.idioma)
                .getString("DONAR"));

        JMenuItem hacerDonacion = new JMenuItem(
                ResourceBundle.getBundle(Idioma.idioma).getString(
                "HACER DONACION"));

        // The click is handed to open, which does nothing on a platform without Desktop support.
        ActionListener dona = new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent e) {
                open(uri);
            }
        };
        hacerDonacion.addActionListener(dona);
        donar.add(hacerDonacion);
        jmb.add(donar);

        JMenu ayuda = new JMenu(ResourceBundle.getBundle(Idioma.idioma)
                .getString("AYUDA"));

        JMenuItem agradecimientos = new JMenuItem(ResourceBundle.getBundle(
                Idioma.idioma).getString("AGRADECIMIENTOS"));

        // The message joins seven bundle lookups in order. The dialog has a null parent, so Swing
        // places it relative to the screen rather than to ventana.
        ActionListener agradece = new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent e) {
                JOptionPane.showMessageDialog(
                        null,
                        ResourceBundle.getBundle(Idioma.idioma).getString(
                        "AGRADEZCO LA AYUDA A:")
                        + ResourceBundle
                        .getBundle(Idioma.idioma)
                        .getString(
                        "LUCÍA MARTÍN POR SU AYUDA EN EL COMIENZO DEL PROYECTO Y LAS DUDAS RESUELTAS.")
                        + ResourceBundle
                        .getBundle(Idioma.idioma)
                        .getString(
                        "Y POR SUS IDEAS Y SUPERVISIÓN A PABLO SERRANO, PARTICIPANTE EN LOS 5 ÚLTIMOS")
                        + ResourceBundle
                        .getBundle(Idioma.idioma)
                        .getString(
                        "MUNDIALES DE SCRABBLE, GANADOR DE 2 TORNEOS NACIONALES (MADRID Y SEVILLA) EN")
                        + ResourceBundle
                        .getBundle(Idioma.idioma)
                        .getString(
                        "EL AÑO 2008 Y VIGENTE SUBCAMPEÓN DE LA MODALIDAD DE DUPLICADO A NIVEL NACIONAL,")
                        + ResourceBundle
                        .getBundle(Idioma.idioma)
                        .getString(
                        "ACTUALMENTE 13º REPRESENTANTE ESPOÑOL POR ELO (MODALIDAD DE CLÁSICO) Y")
                        + ResourceBundle.getBundle(Idioma.idioma).getString(
                        "5º EN MODALIDAD DUPLICADO A NIVEL MUNDIAL."),
                        ResourceBundle.getBundle(Idioma.idioma).getString(
                        "AGRADECIMIENTO"), JOptionPane.PLAIN_MESSAGE);
            }
        };
        agradecimientos.addActionListener(agradece);
        ayuda.add(agradecimientos);

        ayuda.addSeparator();

        JMenuItem about = new JMenuItem(ResourceBundle.getBundle(Idioma.idioma)
                .getString("ACERCA DE..."));

        ActionListener acercaDe = new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent e) {
                // The whole text is one bundle key made by joining four literals. If the bundle
                // lacks that key, getString throws MissingResourceException when the item is
                // chosen.
                String mensaje = ResourceBundle.getBundle(Idioma.idioma)
                        .getString(
                        "ENTRENADOR DE SCRABBLE"
                        + "JAVIER MORALES RUIZ"
                        + "LEXIMAN"
                        + "ÚLTIMA ACTUALIZACIÓN:22-01-2011");

                String titulo = ResourceBundle.getBundle(Idioma.idioma)
                        .getString("ACERCA DE...");
                JOptionPane.showMessageDialog(ventana, mensaje, titulo,
                        JOptionPane.PLAIN_MESSAGE);
            }
        };
        about.addActionListener(acercaDe);
        ayuda.add(about);
        jmb.add(ayuda);

        ventana.setJMenuBar(jmb);
        //Barra de Menu

        JPanel panel = new JPanel();
        // The letter grid fills the centre and the timer/button column sits on the south edge.
        panel.setLayout(new BorderLayout());

        JPanel panelLetras = new JPanel();
        // GridLayout fills row by row in the order components are added. With two rows of tamanno
        // cells, the first loop below fills the top row with pic tiles and the second fills the
        // bottom row with pic2 tiles.
        panelLetras.setLayout(new GridLayout(2, tamanno));
        panelLetras.setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 0));

        JPanel panelCrono = new JPanel();
        JPanel panelBoton = new JPanel();
        JPanel panelAux = null;

        JPanel panelCronoBoton = new JPanel();

        // The button layout depends on word length. With 2 or 3 letters, the timer and the three
        // buttons stack in 4 rows. With 4 letters there are 3 rows: the timer, panelAux (check and
        // give up), and panelBoton (favourite). Longer words use 2 rows: the timer and panelBoton
        // with all three buttons. panelAux is created only for 4 letters and is used only in the
        // matching branches below.
        if (primeraPalabra.length() == 2 || primeraPalabra.length() == 3) {
            panelCronoBoton.setLayout(new GridLayout(4, 1));
        } else if (primeraPalabra.length() == 4) {
            panelAux = new JPanel();
            panelCronoBoton.setLayout(new GridLayout(3, 1));
        } else {
            panelCronoBoton.setLayout(new GridLayout(2, 1));
        }

        ii = new ImageIcon[tamanno];
        pic = new DTPicture[tamanno];
        pic2 = new DTPicture[tamanno];
        picHandler = new PictureTransferHandler();
        DTPicture.setInstallInputMapBindings(false);

        // Each image is img/<letter>.jpg with the letter upper-cased, scaled to 50×50 pixels. The
        // tile itself keeps the letter in its original case, which equalsIgnoreCase in the check
        // tolerates. For palabraMovida "ASCA" the top row reads A, S, C, A.
        for (int i = 0; i < tamanno; i++) {
            ii[i] = createImageIcon("img/"
                    + palabraMovida.substring(i, i + 1).toUpperCase()
                    + ".jpg", palabraMovida.substring(i, i + 1)
                    .toUpperCase());
            ii[i].setImage(ii[i].getImage().getScaledInstance(50, 50,
                    Image.SCALE_DEFAULT));
            pic[i] = new DTPicture(ii[i].getImage(), palabraMovida.substring(i,
                    i + 1));
            pic[i].setTransferHandler(picHandler);
            panelLetras.add(pic[i]);
        }

        // These targets start with both image and letter null. The check handler treats a cell as
        // missing a letter for as long as its getLetra returns null.
        for (int i = 0; i < tamanno; i++) {
            pic2[i] = new DTPicture(null, null);
            pic2[i].setTransferHandler(picHandler);
            panelLetras.add(pic2[i]);
        }

        // Cronometro receives panelCrono, and no reference to it is kept, so nothing in this class
        // reads or stops it.
        new Cronometro(panelCrono);



        panel.add(panelLetras, BorderLayout.CENTER);

        panelCronoBoton.add(panelCrono);


        JButton botonComprobar = new JButton(ResourceBundle.getBundle(
                Idioma.idioma).getString("COMPROBAR"));

        // Reads the bottom row, rewrites double letters, and compares the result with every
        // accepted word, ignoring case. A match shows a dialog, optionally saves a favourite and
        // counts a hit, then either ends the round or opens a new window with the remaining words.
        // With no match an error is shown and the window stays as it is.
        ActionListener comprobar = new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent e) {
                boolean correcta = false;
                boolean faltaLetra = false;
                String solucion = "";
                for (int i = 0; i < tamanno; i++) {
                    // A null letter appends the text "null" to solucion, but the flag set below
                    // rejects the attempt before solucion is used.
                    solucion += pic2[i].getLetra();

                    if (pic2[i].getLetra() == null) {
                        faltaLetra = true;
                    }
                }

                if (faltaLetra) {
                    JOptionPane
                            .showMessageDialog(
                            null,
                            ResourceBundle.getBundle(Idioma.idioma).getString(
                            "DEBE UTILIZAR TODAS LAS LETRAS Y SITUARLAS EN EL TABLERO INFERIOR"),
                            ResourceBundle.getBundle(Idioma.idioma).getString(
                            "ERROR"),
                            JOptionPane.ERROR_MESSAGE);
                } else {


                    // This local shadows the method's parameter palabra. The comparisons and any
                    // favourite saved in this handler therefore use the rewritten guess, not the
                    // entry string.
                    String palabra = solucion;

                    // Las letras dobles LL, RR y CH se sustituyen por los códigos 2, 3 y 1
                    for (int i = 0; i < palabra.length() - 1; i++) {
                        // palabra shrinks by one at each replacement while i keeps counting, and
                        // the loop bound is re-read every pass. For example, "CHALLA" becomes
                        // "1ALLA" at i=0 and "1A2A" at i=2, and the loop stops at i=3.
                        String letra = palabra.substring(i, i + 1);
                        String siguiente = palabra.substring(i + 1, i + 2);
                        // Two equal letters other than the bundle's L or R are left unchanged.
                        if (letra.equalsIgnoreCase(siguiente)) {
                            // The letters compared are the bundle values for the keys "L", "R",
                            // "C" and "H", not fixed characters.
                            if (letra.equalsIgnoreCase(ResourceBundle.getBundle(
                                    Idioma.idioma).getString("L"))) {
                                System.out.println(ResourceBundle.getBundle(
                                        Idioma.idioma).getString(
                                        "ENCONTRADA LL"));
                                palabra = palabra.substring(0, i) + 2
                                        + palabra.substring(i + 2);
                            } else if (letra.equalsIgnoreCase(ResourceBundle
                                    .getBundle(Idioma.idioma).getString("R"))) {
                                System.out.println(ResourceBundle.getBundle(
                                        Idioma.idioma).getString(
                                        "ENCONTRADA RR"));
                                palabra = palabra.substring(0, i) + 3
                                        + palabra.substring(i + 2);
                            }
                        } else if (letra.equalsIgnoreCase(ResourceBundle
                                .getBundle(Idioma.idioma).getString("C"))
                                && siguiente.equalsIgnoreCase(ResourceBundle
                                .getBundle(Idioma.idioma).getString("H"))) {
                            System.out.println(ResourceBundle.getBundle(
                                    Idioma.idioma).getString("ENCONTRADA CH"));
                            palabra = palabra.substring(0, i)
                                    + 1
                                    + palabra.substring(i + 2);
                        }
                    }


                    // Every slot is tested. palabrasCorrectas holds only the words still open in
                    // this window, because words already found were left out of the entry passed
                    // in.
                    for (int i = 0; i < numPalabrasCorrectas; i++) {
                        if (palabra.equalsIgnoreCase(palabrasCorrectas[i])) {

                            String m;

                            boolean fin = false;
                            Object[] options;

                            // The messages count the words left after this one. With 3 accepted
                            // words, a hit reports 2 remaining. With 1, the round is over and fin
                            // adds a Terminar option.
                            if ((numPalabrasCorrectas - 1) == 0) {
                                m = ResourceBundle.getBundle(Idioma.idioma).getString("PALABRA CORRECTA!!");

                                fin = true;

                            } else if ((numPalabrasCorrectas - 1) == 1) {

                                m = ResourceBundle.getBundle(Idioma.idioma).getString("PALABRA CORRECTA!! QUEDA ")
                                        + (numPalabrasCorrectas - 1)
                                        + ResourceBundle.getBundle(Idioma.idioma).getString(" POSIBLE SOLUCIÓN");

                            } else {

                                m = ResourceBundle.getBundle(Idioma.idioma).getString("PALABRA CORRECTA!! QUEDAN ")
                                        + (numPalabrasCorrectas - 1)
                                        + ResourceBundle.getBundle(Idioma.idioma).getString(" POSIBLES SOLUCIONES");

                            }

                            String aceptar = ResourceBundle.getBundle(Idioma.idioma).getString("ACEPTAR");
                            String favorita = ResourceBundle.getBundle(Idioma.idioma).getString("FAVORITA");

                            if (fin) {
                                String terminar = ResourceBundle.getBundle(Idioma.idioma).getString("TERMINAR");
                                options = new Object[]{aceptar, favorita, terminar};
                            } else {
                                options = new Object[]{aceptar, favorita};
                            }

                            // n is the index of the chosen option: 0 for Aceptar, 1 for Favorita,
                            // 2 for Terminar (offered only when fin), or JOptionPane.CLOSED_OPTION
                            // (-1) if the dialog is closed.
                            int n = JOptionPane.showOptionDialog(null, m,
                                    ResourceBundle.getBundle(Idioma.idioma).getString("RESULTADO"),
                                    JOptionPane.YES_NO_OPTION, JOptionPane.INFORMATION_MESSAGE, null,
                                    options, aceptar); // default button title

                            // Only Favorita saves anything; every choice then continues to the hit
                            // counting below.
                            switch (n) {
                                case 1:

                                    File carpetaConfig = new File(System.getProperty("user.home") + File.separator +
                                            ResourceBundle.getBundle(Idioma.idioma).getString("SCRABBLE"));

                                    // The result of mkdir is not checked. If the folder still does
                                    // not exist, opening the file below throws
                                    // FileNotFoundException, which is logged.
                                    if (!carpetaConfig.exists()) {
                                        carpetaConfig.mkdir();
                                    }

                                    File archivoGuardadas = new File(carpetaConfig + File.separator + "guardadas.xml");

                                    // A missing favourites file is first written as an empty
                                    // Properties XML document, using the "GUARDADAS" bundle text
                                    // as its comment and the "UTF-8" bundle text as its encoding.
                                    // An existing file is left as it is.
                                    if (!archivoGuardadas.exists()) {
                                        Properties properties = new Properties();

                                        FileOutputStream fos = null;
                                        try {
                                            fos = new FileOutputStream(archivoGuardadas);
                                        } catch (FileNotFoundException ex) {
                                            Logger.getLogger(Juego.class.getName()).log(Level.SEVERE, null, ex);
                                        }
                                        // When the file cannot be created fos stays null, and the save
                                        // below reports the error.
                                        if (fos != null) {
                                            try {
                                                properties.storeToXML(fos, ResourceBundle.getBundle(Idioma.idioma).getString("GUARDADAS"),
                                                        ResourceBundle.getBundle(Idioma.idioma).getString("UTF-8"));
                                            } catch (IOException ex) {
                                                Logger.getLogger(Juego.class.getName()).log(Level.SEVERE, null, ex);
                                            }
                                            try {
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

                                    Guardadas datos = new Guardadas(new File(
                                            System.getProperty("user.home") +
                                            File.separator + ResourceBundle.getBundle(Idioma.idioma).getString("SCRABBLE") +
                                            File.separator + "guardadas.xml"));

                                    // If getLista returns null, nothing is stored and no message
                                    // appears.
                                    Properties lista = datos.getLista();

                                    if (lista != null) {
                                        // The new key is the current entry count followed by "*0";
                                        // with 3 favourites stored, the word goes under "3*0".
                                        int numDatos = lista.size();
                                        lista.setProperty(numDatos + "*0", palabra);
                                        boolean guardado = false;

                                        try {
                                            // putLista's boolean result picks the message. An
                                            // exception leaves guardado false, so it is reported
                                            // like a failed save.
                                            guardado = datos.putLista(lista, System.getProperty("user.home") +
                                                    File.separator + ResourceBundle.getBundle(Idioma.idioma).getString("SCRABBLE") +
                                                    File.separator + "guardadas.xml");
                                        } catch (FileNotFoundException ex) {
                                            Logger.getLogger(Juego.class.getName()).log(Level.SEVERE, null, ex);
                                        } catch (IOException ex) {
                                            Logger.getLogger(Juego.class.getName()).log(Level.SEVERE, null, ex);
                                        }

                                        if (guardado) {

                                            String mensaje = ResourceBundle.getBundle(Idioma.idioma).getString("PALABRA GUARDADA EN FAVORITAS");
                                            String rotulo = ResourceBundle.getBundle(Idioma.idioma).getString("GUADADO");
                                            int tipoMensaje = JOptionPane.INFORMATION_MESSAGE;

                                            JOptionPane.showMessageDialog(null, mensaje, rotulo, tipoMensaje);
                                        } else {
                                            String mensaje = ResourceBundle.getBundle(Idioma.idioma).getString("ERROR AL GUARDAR LA PALABRA COMO FAVORITA");
                                            String rotulo = ResourceBundle.getBundle(Idioma.idioma).getString("ERROR");
                                            int tipoMensaje = JOptionPane.ERROR_MESSAGE;

                                            JOptionPane.showMessageDialog(null, mensaje, rotulo, tipoMensaje);
                                        }
                                    }
                            }

                            // The hit is counted once per correct check, before deciding whether
                            // the round continues.
                            palabrasAcertadas++;

                            correcta = true;

                            // On the last open word the round ends, and Estadisticas receives the
                            // tile count, the words in the round and the hits. For example, a
                            // 3-word entry solved in full reaches here with palabrasParaJugar 3
                            // and palabrasAcertadas 3.
                            if (numPalabrasCorrectas == 1) {

                                Estadisticas est = new Estadisticas();
                                est.Estadisticas(longitudPalabrasJugar, palabrasParaJugar, palabrasAcertadas);

                                // Aceptar starts a new puzzle of the same length. Favorita,
                                // Terminar and closing the dialog all close this window and bring
                                // back ventanaMain.
                                if (n == 0) {

                                    // The lexicon is chosen by tile count (lex/Lexico5.xml for 5
                                    // tiles) and read as Properties XML. A read error is only
                                    // printed.
                                    InputStream is = getClass().getResourceAsStream("lex/Lexico" + tamanno + ".xml");

                                    Properties lista = new Properties();

                                    try {
                                        lista.loadFromXML(is);
                                        is.close();
                                    } catch (IOException ex) {
                                        System.out.println(ResourceBundle.getBundle(Idioma.idioma).getString("ERROR CARGANDO EL XML"));
                                    }

                                    Properties listaPequena = new Properties();
                                    // Copies the keys "<tamanno>*0", "<tamanno>*1", and so on into
                                    // keys "0", "1", and so on, stopping at the first missing
                                    // number. For 5 tiles, "5*0" to "5*41" become "0" to "41" and
                                    // tamano is 42.
                                    for (int x = 0; lista.getProperty(tamanno + "*" + x) != null; x++) {
                                        listaPequena.setProperty(x + "", lista.getProperty(tamanno + "*" + x));
                                    }

                                    Random rand;
                                    int aleatorio;
                                    int tamano = listaPequena.size();
                                    String p = null;

                                    // With solucionUnica, entries are drawn until one is exactly
                                    // one character longer than the tile count, such as "CASA#"
                                    // for 4 tiles; entries that list alternatives are longer and
                                    // are drawn again. Without solucionUnica, the first draw is
                                    // taken.
                                    if (solucionUnica) {
                                        do {
                                            rand = new Random();
                                            aleatorio = rand.nextInt(tamano);
                                            p = listaPequena.getProperty("" + aleatorio);
                                        } while ((p.length() - 1) - tamanno != 0);
                                    } else {
                                        rand = new Random();
                                        aleatorio = rand.nextInt(tamano);
                                        p = listaPequena.getProperty("" + aleatorio);
                                    }

                                    int longitudPalabra = tamanno;

                                    // '9' marks a free slot. Each of the first tamanno characters
                                    // of p, which is the word before '#', goes into a random free
                                    // slot, retrying until one is found. For example, "CASA#SACA,"
                                    // may give "ASCA".
                                    char caracterMovido[] = new char[longitudPalabra];

                                    for (int x = 0; x < longitudPalabra; x++) {
                                        caracterMovido[x] = '9';
                                    }

                                    boolean bandera = true;

                                    for (int x = 0; x < longitudPalabra; x++) {
                                        bandera = true;
                                        while (bandera) {
                                            aleatorio = rand.nextInt(longitudPalabra);
                                            if (caracterMovido[aleatorio] == '9') {
                                                caracterMovido[aleatorio] = p.charAt(x);
                                                bandera = false;
                                            } else {
                                                bandera = true;
                                            }
                                        }
                                    }

                                    String palabraMovida = new String(caracterMovido);

                                    // The old frame is disposed before the new one is built.
                                    // dispose does not fire windowClosing, so Estadisticas is not
                                    // called a second time for this round.
                                    ventana.setVisible(false);
                                    ventana.dispose();

                                    Juego jugar = new Juego();

                                    try {
                                        // Passing zeros starts fresh counts: the new window works
                                        // out palabrasParaJugar from its own entry and begins with
                                        // no hits.
                                        jugar.Juego(p, palabraMovida, ventanaMain, 0, 0, 0, solucionUnica);
                                    } catch (URISyntaxException ex) {
                                        Logger.getLogger(Main.class.getName()).log(Level.SEVERE, null, ex);
                                    }
                                } else {
                                    // Ending the round: this frame goes away and ventanaMain is
                                    // shown and re-enabled.
                                    ventana.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
                                    ventana.dispose();
                                    ventanaMain.setVisible(true);
                                    ventanaMain.setEnabled(true);
                                }
                            } else {
                                // Rebuilds an entry from the words not yet found: a first word,
                                // '#', then each other word followed by ','. For
                                // ["CASA","SACA","ACAS"], a guess of "SACA" gives "CASA#ACAS," and
                                // a guess of "CASA" gives "SACA#ACAS,". With two words open, the
                                // result is one word plus '#', which the next window parses as a
                                // single word.
                                String palabraNueva;

                                if (palabra.equalsIgnoreCase(palabrasCorrectas[0])) {
                                    palabraNueva = palabrasCorrectas[1] + "#";
                                    for (int j = 2; j < numPalabrasCorrectas; j++) {
                                        palabraNueva = palabraNueva + palabrasCorrectas[j] + ",";
                                    }
                                } else {
                                    palabraNueva = palabrasCorrectas[0] + "#";
                                    for (int j = 1; j < numPalabrasCorrectas; j++) {
                                        if (!palabra.equalsIgnoreCase(palabrasCorrectas[j])) {
                                            palabraNueva = palabraNueva + palabrasCorrectas[j] + ",";
                                        }
                                    }
                                }

                                // The next window gets palabraMeneada, so it shows the same letter
                                // order, together with the updated counts.
                                ventana.dispose();

                                Juego jugar = new Juego();

                                try {
                                    // The next window recomputes palabrasParaJugar from the words
                                    // left plus palabrasAcertadas, so the round total stays the
                                    // same from window to window.
                                    jugar.Juego(palabraNueva, palabraMeneada, ventanaMain, palabrasParaJugar, longitudPalabrasJugar, palabrasAcertadas, solucionUnica);
                                } catch (URISyntaxException ex) {
                                    Logger.getLogger(Juego.class.getName()).log(Level.SEVERE, null, ex);
                                }
                            }
                        }
                    }

                    // correcta stays false only if no accepted word matched. The tiles remain
                    // where they are for another try.
                    if (!correcta) {

                        String m = ResourceBundle.getBundle(Idioma.idioma).getString("PALABRA INCORRECTA !");
                        String t = ResourceBundle.getBundle(Idioma.idioma).getString("RESULTADO");
                        int botones = JOptionPane.INFORMATION_MESSAGE;

                        JOptionPane.showMessageDialog(null, m, t, botones);
                    }
                }
            }
        };
        botonComprobar.addActionListener(comprobar);

        // The buttons are placed following the layout chosen above for the same three word-length
        // cases.
        if (primeraPalabra.length() == 2 || primeraPalabra.length() == 3) {
            panelCronoBoton.add(botonComprobar);
        } else if (primeraPalabra.length() == 4) {
            panelAux.add(botonComprobar);
            panelCronoBoton.add(panelAux);
        } else {
            panelBoton.add(botonComprobar);
        }

        final JButton botonRendirse = new JButton(ResourceBundle.getBundle(
                Idioma.idioma).getString("ME RINDO !!!"));


        // Giving up shows the solutions and optionally saves a favourite. It always sends the
        // counts to Estadisticas, then starts a new puzzle on Aceptar or returns to ventanaMain
        // for any other choice. Words already found in this round still count as hits.
        ActionListener rendirse = new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent e) {
                String m;

                // A single open word is shown alone. Several are listed in stored order, each
                // followed by a space, e.g. "CASA SACA ACAS ".
                if (numPalabrasCorrectas == 1) {
                    m = ResourceBundle.getBundle(Idioma.idioma).getString("LA PALABRA ERA: ") + palabrasCorrectas[0];
                } else {
                    m = ResourceBundle.getBundle(Idioma.idioma).getString("POSIBLES SOLUCIONES: ");

                    for (int i = 0; i < numPalabrasCorrectas; i++) {
                        m += (palabrasCorrectas[i]) + " ";
                    }
                }

                String aceptar = ResourceBundle.getBundle(Idioma.idioma).getString("ACEPTAR");
                String favorita = ResourceBundle.getBundle(Idioma.idioma).getString("FAVORITA");
                String terminar = ResourceBundle.getBundle(Idioma.idioma).getString("TERMINAR");
                // Unlike the check dialog, this one always offers Terminar.
                Object[] options = {aceptar, favorita, terminar};
                int n = JOptionPane.showOptionDialog(null, m,
                        ResourceBundle.getBundle(Idioma.idioma).getString("SOLUCIÓN"),
                        JOptionPane.YES_NO_OPTION, JOptionPane.INFORMATION_MESSAGE, null,
                        options, aceptar); // default button title

                switch (n) {
                    case 1:

                        File carpetaConfig = new File(System.getProperty("user.home") + File.separator +
                                ResourceBundle.getBundle(Idioma.idioma).getString("SCRABBLE"));

                        if (!carpetaConfig.exists()) {
                            carpetaConfig.mkdir();
                        }

                        File archivoGuardadas = new File(carpetaConfig + File.separator + "guardadas.xml");

                        if (!archivoGuardadas.exists()) {

                            Properties properties = new Properties();

                            FileOutputStream fos = null;
                            try {
                                fos = new FileOutputStream(archivoGuardadas);
                            } catch (FileNotFoundException ex) {
                                Logger.getLogger(Juego.class.getName()).log(Level.SEVERE, null, ex);
                            }
                            // When the file cannot be created fos stays null, and the save
                            // below reports the error.
                            if (fos != null) {
                                try {
                                    properties.storeToXML(fos, ResourceBundle.getBundle(Idioma.idioma).getString("GUARDADAS"),
                                            ResourceBundle.getBundle(Idioma.idioma).getString("UTF-8"));
                                } catch (IOException ex) {
                                    Logger.getLogger(Juego.class.getName()).log(Level.SEVERE, null, ex);
                                }

                                try {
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

                        Guardadas datos = new Guardadas(new File(
                                System.getProperty("user.home") +
                                File.separator + ResourceBundle.getBundle(Idioma.idioma).getString("SCRABBLE") +
                                File.separator + "guardadas.xml"));

                        Properties lista = datos.getLista();

                        if (lista != null) {
                            int numDatos = lista.size();
                            // Here palabra is the method's parameter, since this handler declares
                            // no local of that name. The stored favourite is therefore the entry
                            // string as received, with '#' and alternatives included, e.g.
                            // "CASA#SACA,ACAS,".
                            lista.setProperty(numDatos + "*0", palabra);
                            boolean guardado = false;

                            try {
                                guardado = datos.putLista(lista, System.getProperty("user.home") +
                                        File.separator + ResourceBundle.getBundle(Idioma.idioma).getString("SCRABBLE") +
                                        File.separator + "guardadas.xml");
                            } catch (FileNotFoundException ex) {
                                Logger.getLogger(Juego.class.getName()).log(Level.SEVERE, null, ex);
                            } catch (IOException ex) {
                                Logger.getLogger(Juego.class.getName()).log(Level.SEVERE, null, ex);
                            }

                            if (guardado) {

                                String mensaje = ResourceBundle.getBundle(Idioma.idioma).getString("PALABRA GUARDADA EN FAVORITAS");
                                String rotulo = ResourceBundle.getBundle(Idioma.idioma).getString("GUADADO");
                                int tipoMensaje = JOptionPane.INFORMATION_MESSAGE;

                                JOptionPane.showMessageDialog(null, mensaje, rotulo, tipoMensaje);
                            } else {
                                String mensaje = ResourceBundle.getBundle(Idioma.idioma).getString("ERROR AL GUARDAR LA PALABRA COMO FAVORITA");
                                String rotulo = ResourceBundle.getBundle(Idioma.idioma).getString("ERROR");
                                int tipoMensaje = JOptionPane.ERROR_MESSAGE;

                                JOptionPane.showMessageDialog(null, mensaje, rotulo, tipoMensaje);
                            }
                        }
                }

                // Runs for every choice, including Favorita and a closed dialog.
                Estadisticas est = new Estadisticas();
                est.Estadisticas(longitudPalabrasJugar, palabrasParaJugar, palabrasAcertadas);

                // Follows the same new-puzzle path as the check handler: read the lexicon, draw an
                // entry, shuffle it and open a fresh window with zero counts.
                if (n == 0) {
                    InputStream is = getClass().getResourceAsStream("lex/Lexico" + tamanno + ".xml");

                    Properties lista = new Properties();

                    try {
                        lista.loadFromXML(is);
                        is.close();
                    } catch (IOException ex) {
                        System.out.println(ResourceBundle.getBundle(Idioma.idioma).getString("ERROR CARGANDO EL XML"));
                    }

                    Properties listaPequena = new Properties();
                    for (int x = 0; lista.getProperty(tamanno + "*" + x) != null; x++) {
                        listaPequena.setProperty(x + "", lista.getProperty(tamanno + "*" + x));
                    }

                    Random rand;
                    int aleatorio;
                    int tamano = listaPequena.size();
                    String p = null;

                    if (solucionUnica) {
                        do {
                            rand = new Random();
                            aleatorio = rand.nextInt(tamano);
                            p = listaPequena.getProperty("" + aleatorio);
                        } while ((p.length() - 1) - tamanno != 0);
                    } else {
                        rand = new Random();
                        aleatorio = rand.nextInt(tamano);
                        p = listaPequena.getProperty("" + aleatorio);
                    }

                    int longitudPalabra = tamanno;

                    char caracterMovido[] = new char[longitudPalabra];

                    for (int x = 0; x < longitudPalabra; x++) {
                        caracterMovido[x] = '9';
                    }

                    boolean bandera = true;

                    for (int x = 0; x < longitudPalabra; x++) {
                        bandera = true;
                        while (bandera) {
                            aleatorio = rand.nextInt(longitudPalabra);
                            if (caracterMovido[aleatorio] == '9') {
                                caracterMovido[aleatorio] = p.charAt(x);
                                bandera = false;
                            } else {
                                bandera = true;
                            }
                        }
                    }

                    String palabraMovida = new String(caracterMovido);

                    ventana.setVisible(false);
                    ventana.dispose();

                    Juego jugar = new Juego();

                    try {
                        jugar.Juego(p, palabraMovida, ventanaMain, 0, 0, 0, solucionUnica);
                    } catch (URISyntaxException ex) {
                        Logger.getLogger(Main.class.getName()).log(Level.SEVERE, null, ex);
                    }
                } else {
                    ventana.setVisible(false);
                    ventana.dispose();
                    ventanaMain.setVisible(true);
                    ventanaMain.setEnabled(true);
                }
            }
        };
        botonRendirse.addActionListener(rendirse);

        if (primeraPalabra.length() == 2 || primeraPalabra.length() == 3) {
            panelCronoBoton.add(botonRendirse);
        } else if (primeraPalabra.length() == 4) {
            panelAux.add(botonRendirse);
        } else {
            panelBoton.add(botonRendirse);
        }

        final JButton botonGuardar = new JButton(ResourceBundle.getBundle(
                Idioma.idioma).getString("FAVORITA"));

        // Saves without ending the round, using the same file handling as the dialog paths and
        // storing the method's palabra parameter. In a window opened after a correct guess, that
        // parameter lists only the words still open.
        ActionListener guardarPalabra = new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent e) {
                File carpetaConfig = new File(System.getProperty("user.home") + File.separator +
                        ResourceBundle.getBundle(Idioma.idioma).getString("SCRABBLE"));

                if (!carpetaConfig.exists()) {
                    carpetaConfig.mkdir();
                }

                File archivoGuardadas = new File(System.getProperty("user.home") + File.separator +
                        ResourceBundle.getBundle(Idioma.idioma).getString("SCRABBLE") + File.separator +
                        "guardadas.xml");

                if (!archivoGuardadas.exists()) {

                    Properties properties = new Properties();

                    FileOutputStream fos = null;
                    try {
                        fos = new FileOutputStream(archivoGuardadas);
                    } catch (FileNotFoundException ex) {
                        Logger.getLogger(Juego.class.getName()).log(Level.SEVERE, null, ex);
                    }
                    // When the file cannot be created fos stays null, and the save
                    // below reports the error.
                    if (fos != null) {
                        try {
                            properties.storeToXML(fos, ResourceBundle.getBundle(Idioma.idioma).getString("GUARDADAS"),
                                    ResourceBundle.getBundle(Idioma.idioma).getString("UTF-8"));
                        } catch (IOException ex) {
                            Logger.getLogger(Juego.class.getName()).log(Level.SEVERE, null, ex);
                        }
                        try {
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

                Guardadas datos = new Guardadas(new File(
                        System.getProperty("user.home") +
                        File.separator + ResourceBundle.getBundle(Idioma.idioma).getString("SCRABBLE") +
                        File.separator + "guardadas.xml"));

                Properties lista = datos.getLista();

                if (lista != null) {
                    int numDatos = lista.size();
                    lista.setProperty(numDatos + "*0", palabra);
                    boolean guardado = false;

                    try {
                        guardado = datos.putLista(lista, System.getProperty("user.home") +
                                File.separator + ResourceBundle.getBundle(Idioma.idioma).getString("SCRABBLE") +
                                File.separator + "guardadas.xml");
                    } catch (FileNotFoundException ex) {
                        Logger.getLogger(Juego.class.getName()).log(Level.SEVERE, null, ex);
                    } catch (IOException ex) {
                        Logger.getLogger(Juego.class.getName()).log(Level.SEVERE, null, ex);
                    }

                    if (guardado) {

                        String mensaje = ResourceBundle.getBundle(Idioma.idioma).getString("PALABRA GUARDADA EN FAVORITAS");
                        String rotulo = ResourceBundle.getBundle(Idioma.idioma).getString("GUADADO");
                        int tipoMensaje = JOptionPane.INFORMATION_MESSAGE;

                        JOptionPane.showMessageDialog(null, mensaje, rotulo, tipoMensaje);
                    } else {
                        String mensaje = ResourceBundle.getBundle(Idioma.idioma).getString("ERROR AL GUARDAR LA PALABRA COMO FAVORITA");
                        String rotulo = ResourceBundle.getBundle(Idioma.idioma).getString("ERROR");
                        int tipoMensaje = JOptionPane.ERROR_MESSAGE;

                        JOptionPane.showMessageDialog(null, mensaje, rotulo, tipoMensaje);
                    }
                }
            }
        };
        botonGuardar.addActionListener(guardarPalabra);

        // For short words the favourite button gets its own row; otherwise it goes in panelBoton,
        // which holds only this button in the 4-letter case.
        if (primeraPalabra.length() == 2 || primeraPalabra.length() == 3) {
            panelCronoBoton.add(botonGuardar);
        } else {
            panelBoton.add(botonGuardar);
        }

        // panelBoton becomes the last row except in the 2- or 3-letter layout, where it is never
        // added.
        if (primeraPalabra.length() != 2 && primeraPalabra.length() != 3) {
            panelCronoBoton.add(panelBoton);
        }

        panel.add(panelCronoBoton, BorderLayout.SOUTH);

        ventana.add(panel);


        if (primeraPalabra.length() == 2 || primeraPalabra.length() == 3) {
            // The width is 57 pixels per tile (50 for the image plus 7), so 5 tiles give 285. The
            // height shrinks as the button rows drop from 4 to 2.
            ventana.setSize((tamanno * 50) + (tamanno * 7), 330);
        } else if (primeraPalabra.length() == 4) {
            ventana.setSize((tamanno * 50) + (tamanno * 7), 285);
        } else {
            ventana.setSize((tamanno * 50) + (tamanno * 7), 260);
        }


        // Centres the frame on the screen. The size has to be set first, because getSize is read
        // here.
        Dimension pantalla = Toolkit.getDefaultToolkit().getScreenSize();
        Dimension windows = ventana.getSize();

        ventana.setLocation((pantalla.width - windows.width) / 2,
                (pantalla.height - windows.height) / 2);

        // Handles closing from the title bar: the counts go to Estadisticas and ventanaMain comes
        // back. No default close operation is set here, so Swing's default hides the frame.
        ventana.addWindowListener(new WindowAdapter() {

            @Override
            public void windowClosing(WindowEvent evt) {
                Estadisticas est = new Estadisticas();
                est.Estadisticas(longitudPalabrasJugar, palabrasParaJugar, palabrasAcertadas);
                ventanaMain.setVisible(true);
                ventanaMain.setEnabled(true);
            }
        });

        ventana.setVisible(true);
    }

    /**
     * Resolves path relative to Juego's package. When the resource is missing it prints the
     * localised "not found" text with the path and returns null instead of throwing.
     */
    protected static ImageIcon createImageIcon(String path,
            String description) {
        URL imageURL = Juego.class.getResource(path);

        if (imageURL == null) {
            System.err.println(ResourceBundle.getBundle(
                    Idioma.idioma).getString(
                    "RESOURCE NOT FOUND: ")
                    + path);
            return null;
        } else {
            return new ImageIcon(imageURL, description);
        }
    }

    /**
     * Opens uri in the default browser when the platform supports Desktop; otherwise it returns
     * without showing anything.
     */
    private static void open(URI uri) {
        if (Desktop.isDesktopSupported()) {
            Desktop desktop = Desktop.getDesktop();
            try {
                desktop.browse(uri);
            } catch (IOException e) {
            }
        }
    }

}
