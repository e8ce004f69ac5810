package scrabble;

import java.awt.BorderLayout;
import java.awt.Desktop;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.Properties;
import java.util.Random;
import java.util.ResourceBundle;
import java.util.StringTokenizer;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

/**
 * clase en la que se crea la ventana que muestra las palabras almacenas en el
 *archivo de favoritas
 *
 */

// CLASE EN LA QUE SE CREA LA VENTANA QUE MUESTRA LAS PALABRAS ALMACENAS EN EL
// ARCHIVO DE FAVORITAS

public class Favoritas {

    /**
     * This is a method with the class's name, not a constructor. Callers first create the object
     * and then call this method, as the delete handler does below. It throws URISyntaxException if
     * the donation URI cannot be parsed.
     */
    void Favoritas(Properties palabras, final JFrame principal) throws URISyntaxException {
        
        // CREACIÓN DE LA VENTANA
        final JFrame ventana = new JFrame(
                ResourceBundle.getBundle(Idioma.idioma).getString("SCRABBLE"));
        // The path is resolved relative to this class's package folder.
        ventana.setIconImage(new ImageIcon(getClass().getResource("img/icono_s.jpg")).getImage());
        // The URI is parsed once here and reused by every click on the donation item.
        final URI uri = new URI(
                "https://www.paypal.com/cgi-bin/webscr?cmd=_donations&business=YOUR_PAYPAL_BUSINESS_ID&lc=ES&item_name=Entrenador%20scrbbl%20Zorin&currency_code=EUR&bn=PP%2dDonationsBF%3abtn_donateCC_LG%2egif%3aNonHosted");
        /*
         * CREACIÓN DEL MENU DE LA VENTANA
         */
        JMenuBar jmb = new JMenuBar();
        // MENÚ DEL MENÚ
        JMenu archivo = new JMenu(ResourceBundle.getBundle(Idioma.idioma).getString(
                "ARCHIVO"));
        // OPCIÓN QUE BORRA LAS ESTADÍSTICAS
        JMenuItem borrarEstadisticas = new JMenuItem(
                ResourceBundle.getBundle(Idioma.idioma).getString(
                "BORRAR ESTADÍSTICAS"));
        ActionListener borraEst = new ActionListener() {

            public void actionPerformed(ActionEvent e) {
                int resp = JOptionPane.showConfirmDialog(ventana, ResourceBundle.getBundle(Idioma.idioma).
                        getString("¿SEGURO QUE DESEA BORRAR LAS ESTADÍSTICAS?") +
                        ResourceBundle.getBundle(Idioma.idioma).getString("NO SE PODREÁN RECUPERAR"), ResourceBundle.getBundle(Idioma.idioma).
                        getString("AVISO"), JOptionPane.OK_CANCEL_OPTION);
                // Cancel or closing the dialog returns another value and deletes nothing.
                if (resp == JOptionPane.OK_OPTION) {
                    /*
                     * SE DEFINE EL OBJETO File CON LA DIRECCIÓN SEGÚN EL SO.
                     */
                    // The folder sits under the user's home and is named by the bundle's
                    // "SCRABBLE" string. The name therefore follows the active language.
                    File carpetaConfig = new File(System.getProperty("user.home")
                            + File.separator + ResourceBundle.getBundle(Idioma.idioma).
                            getString("SCRABBLE"));
                    if (!carpetaConfig.exists()) {
                        JOptionPane.showMessageDialog(ventana, ResourceBundle.getBundle(Idioma.idioma).
                                getString("NO HABÍA ESTADÍSTICAS GUARDADAS"), ResourceBundle.getBundle(Idioma.idioma).
                                getString("ERROR"), JOptionPane.ERROR_MESSAGE);

                    } else {

                        /*
                         * CREACIÓN DEL OBJETO File CON LA DIRECCIÓN DEL ARCHIVO DE
                         * ESTADÍSTICAS EN EL SO USADO
                         */
                        File archivoGuardadas = new File(carpetaConfig + File.separator
                                + "estadisticas.xml");

                        if (archivoGuardadas.exists()) {

                            // delete() returns false rather than throwing when the file cannot be
                            // removed.
                            if (archivoGuardadas.delete()) {
                                JOptionPane.showMessageDialog(ventana, ResourceBundle.getBundle(Idioma.idioma).
                                        getString("ESTADÍSTICAS BORRADAS CON ÉXITO"), ResourceBundle.getBundle(Idioma.idioma).
                                        getString("BORRADO"), JOptionPane.INFORMATION_MESSAGE);

                            } else {
                                JOptionPane.showMessageDialog(ventana, ResourceBundle.getBundle(Idioma.idioma).
                                        getString("PROBLEMAS AL BORRAR LAS ESTADÍSTICAS"), ResourceBundle.getBundle(Idioma.idioma).
                                        getString("ERROR"), JOptionPane.ERROR_MESSAGE);

                            }
                        } else {
                            JOptionPane.showMessageDialog(ventana, ResourceBundle.getBundle(Idioma.idioma).
                                        getString("NO HABÍA ESTADÍSTICAS GUARDADAS"), ResourceBundle.getBundle(Idioma.idioma).
                                        getString("ERROR"), JOptionPane.ERROR_MESSAGE);
                        }
                    }
                }
            }
        };
        borrarEstadisticas.addActionListener(borraEst);
        archivo.add(borrarEstadisticas);

        // SEPARADOR
        archivo.addSeparator();

        // OPCIÓN SALIR
        JMenuItem salir = new JMenuItem(ResourceBundle.getBundle(Idioma.idioma).
                getString("SALIR..."));
        ActionListener salida = new ActionListener() {

            // MÉTODO QUE REALIZA LA ACCIÓN DE SALIR DE LA APLICACIÓN
            public void actionPerformed(ActionEvent e) {

                // Configura el texto del mensaje
                String mensaje = ResourceBundle.getBundle(Idioma.idioma).
                        getString("¿DESEA REALMENTE SALIR DEL PROGRAMA?");

                // Configura el texto del titulo
                String titulo = ResourceBundle.getBundle(Idioma.idioma).
                        getString("CONFIRMACIÓN DE SALIDA");

                // Elije el juego de botones
                int juegoDeBotones = JOptionPane.YES_NO_OPTION;

                // Muestra el dialogo de confirmacion                                       
                int resultado = JOptionPane.showConfirmDialog(
                        ventana, mensaje, titulo, juegoDeBotones);

                /*
                 * Esta sección sirve para configurar la respuesta al evento
                 * (si dice si, que cierre la aplicación y sino pues que no
                 * haga nada) el metodo showConfirmDialog regresa un entero con
                 * la opción elegida 0 = SI 1 = NO
                 */
                if (JOptionPane.YES_OPTION == resultado) {
                    // Ends the whole JVM, not just this window.
                    System.exit(0);
                }
            }
        };
        salir.addActionListener(salida);
        archivo.add(salir);

        // AÑADIMOS EL MENÚ AL MENÚ DE MENÚS
        jmb.add(archivo);

        // ELEMENTO DEL MENÚ DEL MENÚ PARA HACER DONACIONES
        JMenu donar = new JMenu(ResourceBundle.getBundle(Idioma.idioma).getString("DONAR"));
        // OPCIÓN PARA HACER LA DONACIÓN
        JMenuItem hacerDonacion = new JMenuItem(ResourceBundle.getBundle(Idioma.idioma).
                getString("HACER DONACION"));
        ActionListener dona = new ActionListener() {

            public void actionPerformed(ActionEvent e) {
                // Does nothing when Desktop is unsupported, and browse failures are swallowed, so
                // the user gets no feedback.
                open(uri);
            }
        };
        hacerDonacion.addActionListener(dona);
        donar.add(hacerDonacion);
        // AÑADIMOS EL MENÚ AL MENÚ DE MENÚS
        jmb.add(donar);

        // ELEMENTO DEL MENÚ DEL MENÚ PARA ACCEDER A LA AYUDA
        JMenu ayuda = new JMenu(ResourceBundle.getBundle(Idioma.idioma).getString("AYUDA"));
        // OPCIÓN PARA MOSTRAR LOS AGRADECIMIENTOS A QUIENES HAN AYUDADO EN EL PROYECTO
        JMenuItem agradecimientos = new JMenuItem(ResourceBundle.getBundle(Idioma.idioma).
                getString("AGRADECIMIENTOS"));
        ActionListener agradece = new ActionListener() {

            public void actionPerformed(ActionEvent e) {
                // With a null parent the dialog is centred on the screen rather than on this
                // window.
                JOptionPane.showMessageDialog(null, ResourceBundle.getBundle(Idioma.idioma).
                        getString("AGRADEZCO LA AYUDA A:") + ResourceBundle.getBundle(Idioma.idioma).
                        getString("MARTA GIL POR SU AYUDA EN EL COMIENZO DEL PROYECTO Y LAS DUDAS RESUELTAS.") +
                        ResourceBundle.getBundle(Idioma.idioma).
                        getString("Y POR SUS IDEAS Y SUPERVISIÓN A PEDRO RUIZ, PARTICIPANTE EN LOS 5 ÚLTIMOS") +
                        ResourceBundle.getBundle(Idioma.idioma).
                        getString("MUNDIALES DE SCRABBLE, GANADOR DE 2 TORNEOS NACIONALES (MADRID Y SEVILLA) EN") +
                        ResourceBundle.getBundle(Idioma.idioma).
                        getString("EL AÑO 2008 Y VIGENTE SUBCAMPEÓN DE LA MODALIDAD DE DUPLICADO A NIVEL NACIONAL,") +
                        ResourceBundle.getBundle(Idioma.idioma).
                        getString("ACTUALMENTE 13º REPRESENTANTE ESPOÑOL POR ELO (MODALIDAD DE CLÁSICO) Y") +
                        ResourceBundle.getBundle(Idioma.idioma).
                        getString("5º EN MODALIDAD DUPLICADO A NIVEL MUNDIAL."),
                        ResourceBundle.getBundle(Idioma.idioma).
                        getString("AGRADECIMIENTO"), JOptionPane.PLAIN_MESSAGE);
            }
        };
        agradecimientos.addActionListener(agradece);
        ayuda.add(agradecimientos);
        // OPCIÓN PARA MOSTRAR LA INFORMACIÓN DEL PROGRAMA
        JMenuItem about = new JMenuItem(ResourceBundle.getBundle(Idioma.idioma).getString("ACERCA DE..."));
        ActionListener acercaDe = new ActionListener() {

            // MÉTODO QUE MUESTRA EL DIÁLOGO "ACERCA DE"
            public void actionPerformed(ActionEvent e) {
                // The entire concatenated text is one bundle key, so every language file must
                // contain that exact key.
                String mensaje = ResourceBundle.getBundle(Idioma.idioma).getString(
                        "ENTRENADOR DE SCRABBLE"
                        + "JUAN PÉREZ LÓPEZ"
                        + "ZORIN"
                        + "ÚLTIMA ACTUALIZACIÓN:"
                        + "22-01-2011");
                String titulo = ResourceBundle.getBundle(Idioma.idioma).getString("ACERCA DE...");
                JOptionPane.showMessageDialog(ventana, mensaje, titulo,
                        JOptionPane.PLAIN_MESSAGE);
            }
        };
        about.addActionListener(acercaDe);
        ayuda.add(about);

        // AÑADIMOS EL MENÚ AL MENÚ DE MENÚS
        jmb.add(ayuda);
        
        // AÑADIMOS EL MENÚ A LA VENTANA
        ventana.setJMenuBar(jmb);
        /*CREACIÓN DEL PANEL*/
        JPanel panel=new JPanel();
        panel.setLayout(new BorderLayout());
        
        JScrollPane scrollPane=new JScrollPane(panel);
        scrollPane.setMaximumSize(new Dimension(800,600));
        scrollPane.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED);
        scrollPane.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
        
        //OBTENEMOS EL NUMERO DE ELEMENTOS DE LA LISTA PASADA COMO PARAMETRO
        final int tamanno=palabras.size();

        // PANEL DE PALABRAS FAVORITAS
        JPanel panelPalabras=new JPanel();
        panelPalabras.setLayout(new BorderLayout());
        // PANEL DE CHECBOX
        JPanel pCheckBox=new JPanel();
        // With an empty list this becomes GridLayout(0,1), which is allowed and means one column
        // with any number of rows.
        pCheckBox.setLayout(new GridLayout(tamanno,1));
        // PANEL DE PALBRAS
        JPanel pPalabras=new JPanel();
        pPalabras.setLayout(new GridLayout(tamanno,1));
        // PANEL DE BOTONES
        final JPanel pBotones=new JPanel();

        //ARRAYS DE CHECKBOX Y PALABRAS
        JCheckBox cb[]=new JCheckBox[tamanno];
        JLabel label[]=new JLabel[tamanno];
        
        for(int i=0;i<tamanno;i++){
            cb[i]=new JCheckBox();
            pCheckBox.add(cb[i]);

            label[i]=new JLabel();
            // Keys must run "0*0" to "(size-1)*0" with no gaps. A missing key gives null from
            // getProperty, and the StringTokenizer then fails. The value has the form
            // "word#other,other", and only text before the first '#' counts as the main word.
            StringTokenizer stAlmuadilla=new StringTokenizer(palabras.getProperty(i + "*0"),"#");
            
            //SEPARAMOS LAS PALABRAS (LA PRIMERA ESCRITA ES LA QUE APARECERA)
            String palabrasSeparadas=stAlmuadilla.nextToken();
            
            // The part after '#' is split on commas and appended with spaces. For example,
            // "casa#saca,acas" is shown as "casa saca acas".
            if(stAlmuadilla.hasMoreTokens())
            {
                StringTokenizer st=new StringTokenizer(stAlmuadilla.nextToken(),",");
                //HAY PALABRAS SECUNDARIAS
                if(st.countTokens()!=0)
                {
                    int numTokens=st.countTokens();

                    for(int n=0;n<numTokens;n++)
                    {
                        palabrasSeparadas+=" "+st.nextToken();
                    }
                }
            }
            
            
            label[i].setText(palabrasSeparadas);
            pPalabras.add(label[i]);
        }

        //AÑADIMOS LOS PANELES Y BOTONES
        panelPalabras.add(pCheckBox,BorderLayout.WEST);
        panelPalabras.add(pPalabras,BorderLayout.CENTER);
        panel.add(panelPalabras,BorderLayout.CENTER);

        //BOTON PARA SELECCIONAR TODAS LAS PALABRAS
        final JButton bTodas=new JButton(ResourceBundle.getBundle(Idioma.idioma).
                getString("SELECCIONAR TODAS"));
        ActionListener seleccionarTodas=new ActionListener(){
            public void actionPerformed(ActionEvent e) {

                // The button's own text holds the toggle state, so the text must equal one of the
                // two bundle strings exactly (ignoring case). If it matches neither, a click
                // changes nothing.
                if (bTodas.getText().compareToIgnoreCase(ResourceBundle.getBundle(Idioma.idioma).
                        getString("SELECCIONAR TODAS"))==0) {
                    // tamanno is final so that these listeners can read it. The array sizes never
                    // change while the window lives.
                    for(int i=0;i<tamanno;i++){
                        cb[i].setSelected(true);
                    }
                    bTodas.setText(ResourceBundle.getBundle(Idioma.idioma).getString("DESMARCAR TODAS"));
                } else if (bTodas.getText().compareToIgnoreCase(ResourceBundle.getBundle(Idioma.idioma).
                        getString("DESMARCAR TODAS"))==0) {
                    for(int i=0;i<tamanno;i++){
                        cb[i].setSelected(false);
                    }
                    bTodas.setText(ResourceBundle.getBundle(Idioma.idioma).
                            getString("SELECCIONAR TODAS"));
                }
            }
        };
        bTodas.addActionListener(seleccionarTodas);
        pBotones.add(bTodas);

        //BOTON PARA ELIMINAR LAS PALABRAS SELECCIONADAS DE FAVORITAS
        JButton bBorrar=new JButton(ResourceBundle.getBundle(Idioma.idioma).
                getString("BORRAR"));
        ActionListener borrarSeleccionadas=new ActionListener(){
            public void actionPerformed(ActionEvent e) {
                String mensaje,rotulo;
                int tipoMensaje;

                mensaje=ResourceBundle.getBundle(Idioma.idioma).getString("SE ELIMINARÁN LAS PALABRAS SELECCIONADAS");
                rotulo=ResourceBundle.getBundle(Idioma.idioma).
                        getString("ELIMINANDO");
                tipoMensaje=JOptionPane.OK_CANCEL_OPTION;
                int opcion;
                opcion=JOptionPane.showConfirmDialog(null, mensaje, rotulo, tipoMensaje);
                // YES_OPTION and OK_OPTION are both 0, so pressing OK in this OK/Cancel dialog
                // passes the test.
                if(opcion==JOptionPane.YES_OPTION){
                    int j=0;
                    Properties nuevaLista=new Properties();

                    for(int i=0;i<tamanno;i++){

                        if(!cb[i].isSelected()){
                            // Unselected entries are copied under new keys starting at 0 so that
                            // the saved list stays contiguous. The loop that builds the labels
                            // relies on that.
                            nuevaLista.setProperty(j + "*0", palabras.getProperty(i + "*0"));
                            j++;
                        }
                    }
                    Guardadas datos=new Guardadas(new File(System.getProperty("user.home")+
                            File.separator+ResourceBundle.getBundle(Idioma.idioma).
                            getString("SCRABBLE")+File.separator+"guardadas.xml"));
                    // Stays false if putLista throws, so a failed write ends in the error message
                    // below.
                    boolean guardado=false;
                    try {
                        // Written to the same path that Guardadas was built with. The folder name
                        // comes from the bundle, so it has to match the one used when the list was
                        // stored.
                        guardado = datos.putLista(nuevaLista,System.getProperty("user.home") +
                                File.separator+ResourceBundle.getBundle(Idioma.idioma).
                                getString("SCRABBLE")+File.separator + "guardadas.xml");
                    } catch (FileNotFoundException ex) {
                        Logger.getLogger(Favoritas.class.getName()).log(Level.SEVERE, null, ex);
                    } catch (IOException ex) {
                        Logger.getLogger(Favoritas.class.getName()).log(Level.SEVERE, null, ex);
                    }
                    if(guardado){
                        mensaje=ResourceBundle.getBundle(Idioma.idioma).
                                getString("PALABRA/S ELIMINADA DE FAVORITAS");
                        rotulo=ResourceBundle.getBundle(Idioma.idioma).
                                getString("ELIMINADO");
                        tipoMensaje=JOptionPane.INFORMATION_MESSAGE;
                        JOptionPane.showMessageDialog(null, mensaje, rotulo, tipoMensaje);
                        // A new window is built from the saved list and this one is then closed.
                        // The main frame is not re-enabled here; the new window's Volver button or
                        // close box does that.
                        Favoritas fav=new Favoritas();
                        try {
                            fav.Favoritas(nuevaLista,principal);
                        } catch (URISyntaxException ex) {
                            Logger.getLogger(Favoritas.class.getName()).log(Level.SEVERE, null, ex);
                        }
                        ventana.setVisible(false);
                        ventana.dispose();
                    }
                    else{
                        mensaje=ResourceBundle.getBundle(Idioma.idioma).
                                getString("ERROR AL ELIMINAR LA/S PALABRA/S DE FAVORITA");
                        rotulo=ResourceBundle.getBundle(Idioma.idioma).
                                getString("ERROR");
                        tipoMensaje=JOptionPane.ERROR_MESSAGE;
                        JOptionPane.showMessageDialog(null, mensaje, rotulo, tipoMensaje);
                    }
                }
            }
        };
        bBorrar.addActionListener(borrarSeleccionadas);
        pBotones.add(bBorrar);

        //BOTON PARA INSTANCIAR UNA CLASE QUE AÑADE LA PALABRA DESADA MANUALMENTE
        JButton bInsertar=new JButton("Insertar manualmente");
        ActionListener insertar=new ActionListener(){
            public void actionPerformed(ActionEvent e) {
                // Receives this window and the main frame, so it can act on both.
                new FavoritasManual(ventana,principal);

            }
        };
        bInsertar.addActionListener(insertar);
        pBotones.add(bInsertar);

        //BOTON PARA JUGAR LAS PALABRAS QUE SE ENCUENTRAN SELECCIONADAS
        JButton bJugar=new JButton(ResourceBundle.getBundle(Idioma.idioma).
                getString("JUGAR CON FAVORITAS"));
        ActionListener jugarFavoritas=new ActionListener(){
            public void actionPerformed(ActionEvent e) {
                    int j=0;
                    Properties nuevaLista=new Properties();
                    /*COMPROBAMOS CUANTOS HAN SIDO SELECCIONADO*/
                    for(int i=0;i<tamanno;i++){

                        if(cb[i].isSelected()){
                            // Selected entries are renumbered from 0 so that keys 0..j-1 are
                            // contiguous. The random pick below can then index them directly.
                            nuevaLista.setProperty(j + "*0", palabras.getProperty(i + "*0"));
                            j++;
                        }
                    }
                    //NINGUNA SELECCIONADA
                    if(j==0)
                    {
                        JOptionPane.showMessageDialog(null, ResourceBundle.getBundle(Idioma.idioma).
                                getString("DEBE SELECCIONAR AL MENOS UNA PALABRA"), ResourceBundle.getBundle(Idioma.idioma).
                                getString("ERROR"), JOptionPane.ERROR_MESSAGE);
                    }
                    //HAY ALGUNA SELECCIONADA, ABRIMOS EL JUEGO
                    else{
                        Random rand=new Random();
                        //ELEGIMOS AL AZAR UNA DE LAS PALABRAS SELECCIONADAS
                        int aleatorio=rand.nextInt(j);

                        String palabra;
                        palabra=nuevaLista.getProperty(aleatorio + "*0");

                        //SEPARAMOS LAS PALABRAS (LA PRIMERA ES LA DEL JUEGO)
                        StringTokenizer stAlmuadilla=new StringTokenizer(palabra,"#");
                        // Only the text before the first '#' is shuffled. A value that is empty or
                        // only '#' would make nextToken throw NoSuchElementException.
                        String primeraPalabra=stAlmuadilla.nextToken();

                        int longitudPalabra=primeraPalabra.length();

                        //DESORDENAMOS LAS LETRAS; '9' MARCA LAS POSICIONES AUN LIBRES
                        char caracterMovido[]=new char[longitudPalabra];
                        // Every slot starts as '9', meaning still free. The loop below depends on
                        // this marker.
                        for(int i=0;i<longitudPalabra;i++){
                            caracterMovido[i]='9';
                        }
                        boolean bandera=true;

                        // Each letter of the first word is dropped into a random slot that is
                        // still free. Draws that hit a taken slot are retried, so later letters
                        // need more draws. Slots still holding '9' count as free, so the words are
                        // expected to contain no '9'.
                        for(int i=0;i<longitudPalabra;i++){
                            bandera=true;
                            while(bandera){
                                aleatorio=rand.nextInt(longitudPalabra);
                                if(caracterMovido[aleatorio]=='9'){
                                    caracterMovido[aleatorio]=primeraPalabra.charAt(i);
                                    bandera=false;
                                }else{
                                    bandera=true;
                                }
                            }
                        }

                        String palabraMovida=new String(caracterMovido);
                        // The window is only hidden here, not disposed, while the game opens.
                        ventana.setVisible(false);
                        int numPalabras;
                        // A value with no '#' part is exactly as long as the shuffled word, so it
                        // counts as a single word.
                        if(palabra.length()==palabraMovida.length())
                            numPalabras=1;
                        else
                            numPalabras = palabra.length()/(palabraMovida.length()+1);
                                     Juego jugar=new Juego();
                        try {
                            // The full stored value goes in as the first argument, not just the
                            // first word, together with the shuffled first word and the value's
                            // length.
                            jugar.Juego(palabra,palabraMovida,principal,numPalabras,palabra.length(),0,false);
                        } catch (URISyntaxException ex) {
                            Logger.getLogger(Favoritas.class.getName()).log(Level.SEVERE, null, ex);
                        }
                    }
            }

        };
        bJugar.addActionListener(jugarFavoritas);
        pBotones.add(bJugar);

        // BOTÓN PARA VOLVER AL MENÚ PRINCIPAL
        JButton bVolver = new JButton(ResourceBundle.getBundle(Idioma.idioma).getString("VOLVER"));
        // AÑADE LA ACCIÓN PARA VOLVER A LA 1ª VENTANA AL BOTÓN
        ActionListener volver = new ActionListener() {

            // MÉTODO QUE CIERRA LA VENTANA ACTUAL Y REACTIVA EL MENÚ PRINCIPAL
            public void actionPerformed(ActionEvent e) {
                // Disposing releases this window's resources. The main frame is re-enabled only
                // afterwards.
                ventana.setVisible(false);
                ventana.dispose();
                principal.setEnabled(true);
            }
        };
        bVolver.addActionListener(volver);
        pBotones.add(bVolver);
        panel.add(pBotones,BorderLayout.SOUTH);

        // LISTENER NECESARIO PARA CERRAR LA VENTANA CON LA X DE WINDOWS
        ventana.addWindowListener(new WindowAdapter() {

            // CUANDO SE CIERRA LA VENTANA REACTIVA EL JFRAME PRINCIPAL
            @Override
            public void windowClosing(WindowEvent evt) {
                // JFrame's default close operation only hides the window, so it is disposed
                // here. This hook is what gives control back to the main frame when the close box
                // is used.
                ventana.dispose();
                principal.setEnabled(true);
            }
        });

        // AÑADIMOS EL PANEL CREADO A LA VENTANA
        ventana.add(scrollPane);

        // AJUSTAMOS LA VENTANA AL TAMAÑO DE LOS COMPONENTES
        ventana.pack();

        // CENTRA LA VENTANA EN LA PANTALLA
        Dimension pantalla = Toolkit.getDefaultToolkit().getScreenSize();
        Dimension windows = ventana.getSize();
        // Centres the window on the screen. For example, a 1920x1080 screen and an 800x600 window
        // give a position of (560, 240).
        ventana.setLocation((pantalla.width - windows.width) / 2, (pantalla.height - windows.height) / 2);
        // VISIBILIDAD DE LA VENTANA
        ventana.setVisible(true);
    }

    /*
     * MÉTODO QUE ABRE EN EL NAVEGADOR POR DEFECTO LA DIRECCIÓN (URI) QUE
     *RECIBE COMO PARÁMETRO
     */
    private static void open(URI uri) {
        // On platforms without Desktop support the link is never opened.
        if (Desktop.isDesktopSupported()) {
            Desktop desktop = Desktop.getDesktop();
            try {
                desktop.browse(uri);
            } catch (IOException e) {
            }
        }
    }

}
