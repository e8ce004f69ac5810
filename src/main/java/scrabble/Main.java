/*
 * Builds the trainer's main window and its launch splash, wires a menu bar and four picture
 * buttons, and opens the setup frames that feed the training game and the carry-away word lists.
 * Main(boolean) builds everything in one pass. It first stores the resource bundle path in the
 * static Idioma.idioma, which every later text lookup reads, then creates the frame, the menus,
 * the buttons and their listeners. Three frame fields are shared between that method and the
 * anonymous listeners it creates, and those listeners read and reassign them long after the method
 * returns. Each child frame disables principal while it is open and re-enables it on cancel or
 * close. Word selection loads a per-length lexicon XML resource into Properties, draws entries at
 * random and scatters their letters into a shuffled copy.
 */
package scrabble;

import java.awt.Desktop;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.util.Properties;
import java.util.Random;
import java.util.ResourceBundle;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.BoxLayout;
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
import javax.swing.JTextField;
import javax.swing.KeyStroke;
import javax.swing.UIManager;

/**
 * Esta clase es la encargada de crear el JFrame principal del juego.
 * Crea el JFrame de la ventana principal, el splash de Inicio y la barra de
 * menus, mostrando opciones y permitiendo al usuario elegir si quiere generar
 * juego,crear palabras para llevar, consultar estadisticas o palabras
 * guardadas.
 */
public class Main implements ActionListener {

    /**
     * Setup frame for a training round, replaced on every press of the train button. It is also
     * the parent of many dialogs in this class, including those opened from the main menu and the
     * carry window. Until the train button has been pressed it is null, so those dialogs centre on
     * the screen.
     */
    JFrame ventana;
    /**
     * Main menu window, rebuilt by each call to Main(boolean). It is disabled while a child frame
     * is open and is passed as an argument to Juego, ParaLlevar, Favoritas and Estadisticas.
     */
    JFrame principal;
    /**
     * Frame for generating words to carry away, replaced on each press of its button. It is passed
     * to ParaLlevar together with the generated arrays.
     */
    JFrame llevarVentana;

    /**
     * Este método crea el splash y el menu de entrada al juego.
     *
     *@param primero es booleano, dira si es el primer splash del juego
     */
    public void Main(boolean primero) throws URISyntaxException {
        // imagenSplash and splash stay null unless primero is true. They are read only inside the
        // later primero branches, so a rebuild never touches them.
        ImageIcon imagenSplash = null;
        JFrame splash = null;
        // Destination of every donate item in this window and in both child frames. The anonymous
        // listeners capture this local, so it must stay effectively final.
        URI uri = new URI("https://www.paypal.com/cgi-bin/webscr?cmd=_donations&business=YOUR_PAYPAL_BUTTON_ID&lc=ES&item_name=Entrenador%20scrbbl%20Ejemplo&currency_code=EUR&bn=PP%2dDonationsBF%3abtn_donateCC_LG%2egif%3aNonHosted");

        if (primero) {
            // Only the JVM's default language code decides the starting bundle. "es" selects the
            // Spanish bundle, "en" the English one, and any other code, for example "fr", falls
            // back to Spanish.
            String idioma = System.getProperty("user.language");
            if (idioma.equals("es")) {
                idioma = "scrabble/español";
            } else {
                if (idioma.equals("en")) {
                    idioma = "scrabble/ingles";
                } else {
                    idioma = "scrabble/español";
                }
            }
            // Every ResourceBundle lookup in this class reads this static field, so it must be set
            // before the main frame's title is fetched below.
            Idioma.idioma = idioma;

            //Impresion del splash
            splash = new JFrame();
            // The icon path is resolved relative to this class's package on the class path; the
            // same icon is reused by the main window and both child frames.
            splash.setIconImage(new ImageIcon(this.getClass().getResource("img/icono_s.jpg")).getImage());
            JLabel labelSplash = new JLabel();
            labelSplash.setText("");
            imagenSplash = createImageIcon("img/scrabble1.jpg", "splash");
            // The undecorated splash frame is sized exactly to the image, so the picture fills it
            // with no border.
            splash.setSize(imagenSplash.getIconWidth(), imagenSplash.getIconHeight());
            labelSplash.setIcon(imagenSplash);
            splash.add(labelSplash);
            splash.setUndecorated(true);
        }

        //Impresion del menu principal
        principal = new JFrame(ResourceBundle.getBundle(Idioma.idioma).getString("SCRABBLE"));

        //Cambiamos el icono de la ventana
        principal.setIconImage(new ImageIcon(this.getClass().getResource("img/icono_s.jpg")).getImage());

        //Cambiamos el tema
        for (UIManager.LookAndFeelInfo laf :
                UIManager.getInstalledLookAndFeels()) {
            // Nimbus is applied only if the running JVM lists it among its installed looks. Any
            // exception from setting it is swallowed and the current look stays. Components
            // created after this loop are built under whichever look is then active.
            if ("Nimbus".equals(laf.getName())) {
                try {
                    UIManager.setLookAndFeel(laf.getClassName());
                } catch (Exception ex) {
                }
            }
        }

        //Creamos un hilo para el splash y lo ejecutamos
        if (primero) {
            // On the first run this method never calls setVisible on principal itself. Instead the
            // Splash runnable receives the main frame, the splash image and the splash frame, and
            // it runs on its own thread while the menus and buttons below are still being added.
            new Thread(new Splash(principal, imagenSplash.getImage(), splash)).start();
        } else {
            // A rebuild, as made by the language listener, skips the splash and shows the frame at
            // once, before its menus and buttons exist. The pack and centring at the end of this
            // method then resize and move it.
            principal.setVisible(true);
        }

        //Creamos la barra de menu
        JMenuBar jmb = new JMenuBar();

        //Ahora creamos los JMenu Archivo, Donar y Ayuda
        JMenu archivo = new JMenu(ResourceBundle.getBundle(Idioma.idioma).getString("ARCHIVO"));
        // Mnemonics and accelerators are chosen per bundle so the key letter can match the
        // translated label. Every such three-way test treats an unknown bundle path like Spanish.
        // For this menu that gives Alt+A in Spanish and Alt+F in English.
        if (Idioma.idioma.compareToIgnoreCase("scrabble/español") == 0) {
            archivo.setMnemonic(KeyEvent.VK_A);
        } else {
            if (Idioma.idioma.compareToIgnoreCase("scrabble/ingles") == 0) {
                archivo.setMnemonic(KeyEvent.VK_F);
            } else {
                archivo.setMnemonic(KeyEvent.VK_A);
            }
        }

        // Ctrl+B in Spanish and Ctrl+D in English; an unknown bundle gets the Spanish key.
        JMenuItem borrarEstadisticas = new JMenuItem(ResourceBundle.getBundle(Idioma.idioma).getString("BORRAR ESTADÍSTICAS"));
        if (Idioma.idioma.compareToIgnoreCase("scrabble/español") == 0) {
            borrarEstadisticas.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_B, ActionEvent.CTRL_MASK));
        } else {
            if (Idioma.idioma.compareToIgnoreCase("scrabble/ingles") == 0) {
                borrarEstadisticas.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_D, ActionEvent.CTRL_MASK));
            } else {
                borrarEstadisticas.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_B, ActionEvent.CTRL_MASK));
            }
        }
        // Statistics deletion for the main window. The same steps are repeated in the training and
        // carry frames.
        ActionListener borraEst = new ActionListener() {

            public void actionPerformed(ActionEvent e) {
                // Nothing is deleted unless the user answers OK; cancelling or closing the dialog
                // leaves the file in place. The warning text is two bundle entries joined
                // directly.
                int resp = JOptionPane.showConfirmDialog(ventana, ResourceBundle.getBundle(Idioma.idioma).getString("¿SEGURO QUE DESEA BORRAR LAS ESTADÍSTICAS?") + ResourceBundle.getBundle(Idioma.idioma).getString("NO SE PODREÁN RECUPERAR"), ResourceBundle.getBundle(Idioma.idioma).getString("AVISO"), JOptionPane.OK_CANCEL_OPTION);
                if (resp == JOptionPane.OK_OPTION) {
                    // The statistics folder is named by the bundle's SCRABBLE entry under the
                    // user's home directory, so its name follows the current language's text for
                    // that key.
                    File carpetaConfig = new File(System.getProperty("user.home") + File.separator + ResourceBundle.getBundle(Idioma.idioma).getString("SCRABBLE"));
                    // A missing folder and a missing file both produce the same no-statistics
                    // error. Only an existing estadisticas.xml is deleted, and a false return from
                    // delete shows the failure message instead of the success one.
                    if (!carpetaConfig.exists()) {
                        JOptionPane.showMessageDialog(ventana, ResourceBundle.getBundle(Idioma.idioma).getString("NO HABÍA ESTADÍSTICAS GUARDADAS"), ResourceBundle.getBundle(Idioma.idioma).getString("ERROR"), JOptionPane.ERROR_MESSAGE);
                    } else {
                        File archivoGuardadas = new File(carpetaConfig + File.separator + "estadisticas.xml");
                        if (archivoGuardadas.exists()) {
                            if (archivoGuardadas.delete()) {
                                JOptionPane.showMessageDialog(ventana, ResourceBundle.getBundle(Idioma.idioma).getString("ESTADÍSTICAS BORRADAS CON ÉXITO"), ResourceBundle.getBundle(Idioma.idioma).getString("BORRADO"), JOptionPane.INFORMATION_MESSAGE);
                            } else {
                                JOptionPane.showMessageDialog(ventana, ResourceBundle.getBundle(Idioma.idioma).getString("PROBLEMAS AL BORRAR LAS ESTADÍSTICAS"), ResourceBundle.getBundle(Idioma.idioma).getString("ERROR"), JOptionPane.ERROR_MESSAGE);
                            }
                        } else {
                            JOptionPane.showMessageDialog(ventana, ResourceBundle.getBundle(Idioma.idioma).getString("NO HABÍA ESTADÍSTICAS GUARDADAS"), ResourceBundle.getBundle(Idioma.idioma).getString("ERROR"), JOptionPane.ERROR_MESSAGE);
                        }
                    }
                }
            }
        };
        borrarEstadisticas.addActionListener(borraEst);
        archivo.add(borrarEstadisticas);

        JMenuItem cambiarIdioma = new JMenuItem(ResourceBundle.getBundle(Idioma.idioma).getString("IDIOMA"));
        if (Idioma.idioma.compareToIgnoreCase("scrabble/español") == 0) {
            cambiarIdioma.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_I, ActionEvent.CTRL_MASK));
        } else {
            if (Idioma.idioma.compareToIgnoreCase("scrabble/ingles") == 0) {
                cambiarIdioma.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_L, ActionEvent.CTRL_MASK));
            } else {
                cambiarIdioma.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_I, ActionEvent.CTRL_MASK));
            }
        }
        // Language switch: the user picks a language, the whole main window is rebuilt under the
        // new bundle, and the old frame is discarded.
        ActionListener idiomas = new ActionListener() {

            public void actionPerformed(ActionEvent e) {
                String actual;
                // The current language's own label is preselected in the chooser, so pressing OK
                // without changing anything keeps the same bundle.
                if (Idioma.idioma.compareToIgnoreCase("scrabble/español") == 0) {
                    actual = ResourceBundle.getBundle(Idioma.idioma).getString("ESPAÑOL");
                } else {
                    if (Idioma.idioma.compareToIgnoreCase("scrabble/ingles") == 0) {
                        actual = ResourceBundle.getBundle(Idioma.idioma).getString("INGLÉS");
                    } else {
                        actual = ResourceBundle.getBundle(Idioma.idioma).getString("ESPAÑOL");
                    }
                }
                // Both choices are read from the current bundle, so they appear in the current
                // language. The selection is then compared against those same two strings.
                String[] lenguaje = {ResourceBundle.getBundle(Idioma.idioma).getString("ESPAÑOL"), ResourceBundle.getBundle(Idioma.idioma).getString("INGLÉS")};
                String lenguajeSeleccionado = (String) JOptionPane.showInputDialog(ventana, ResourceBundle.getBundle(Idioma.idioma).getString("SELECCIONAR IDIOMA"), ResourceBundle.getBundle(Idioma.idioma).getString("LENGUAJE"), JOptionPane.QUESTION_MESSAGE, null, lenguaje, actual);
                boolean cambiar = true;
                // A null result means the dialog was cancelled or closed; cambiar then stays false
                // and nothing is rebuilt. A string matching neither label falls back to Spanish.
                if (lenguajeSeleccionado == null) {
                    cambiar = false;
                } else if (lenguajeSeleccionado.compareToIgnoreCase(ResourceBundle.getBundle(Idioma.idioma).getString("ESPAÑOL")) == 0) {
                    Idioma.idioma = "scrabble/español";
                } else if (lenguajeSeleccionado.compareToIgnoreCase(ResourceBundle.getBundle(Idioma.idioma).getString("INGLÉS")) == 0) {
                    Idioma.idioma = "scrabble/ingles";
                } else {
                    Idioma.idioma = "scrabble/español";
                }
                // Any confirmed choice, even the language already in use, builds a new Main window
                // with primero false under the updated bundle. The old frame is then hidden and
                // disposed, so at most one main window stays on screen.
                if (cambiar) {
                    Main m = new Main();
                    try {
                        m.Main(false);
                    } catch (URISyntaxException ex) {
                        // A URISyntaxException from the rebuild is only logged; the old window is
                        // still hidden and disposed after it.
                        Logger.getLogger(Main.class.getName()).log(Level.SEVERE, null, ex);
                    }
                    principal.setVisible(false);
                    principal.dispose();
                }
            }
        };
        cambiarIdioma.addActionListener(idiomas);
        archivo.add(cambiarIdioma);
        archivo.addSeparator();
        // Ctrl+S in Spanish and Ctrl+E in English.
        JMenuItem salir = new JMenuItem(ResourceBundle.getBundle(Idioma.idioma).getString("SALIR..."));
        if (Idioma.idioma.compareToIgnoreCase("scrabble/español") == 0) {
            salir.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_S, ActionEvent.CTRL_MASK));
        } else if (Idioma.idioma.compareToIgnoreCase("scrabble/ingles") == 0) {
            salir.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_E, ActionEvent.CTRL_MASK));
        } else {
            salir.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_S, ActionEvent.CTRL_MASK));
        }
        // Salir and Acerca de share this object's actionPerformed, which tells them apart by their
        // localized action command.
        salir.addActionListener(this);
        archivo.add(salir);
        jmb.add(archivo);
        // The donation menu and its item use D in every branch: Alt+D for the menu and Ctrl+D for
        // the item.
        JMenu donar = new JMenu(ResourceBundle.getBundle(Idioma.idioma).getString("DONAR"));
        if (Idioma.idioma.compareToIgnoreCase("scrabble/español") == 0) {
            donar.setMnemonic(KeyEvent.VK_D);
        } else {
            if (Idioma.idioma.compareToIgnoreCase("scrabble/ingles") == 0) {
                donar.setMnemonic(KeyEvent.VK_D);
            } else {
                donar.setMnemonic(KeyEvent.VK_D);
            }
        }
        JMenuItem hacerDonacion = new JMenuItem(ResourceBundle.getBundle(Idioma.idioma).getString("HACER DONACION"));
        if (Idioma.idioma.compareToIgnoreCase("scrabble/español") == 0) {
            hacerDonacion.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_D, ActionEvent.CTRL_MASK));
        } else {
            if (Idioma.idioma.compareToIgnoreCase("scrabble/ingles") == 0) {
                hacerDonacion.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_D, ActionEvent.CTRL_MASK));
            } else {
                hacerDonacion.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_D, ActionEvent.CTRL_MASK));
            }
        }
        // Opens the donation page through open. Nothing happens when desktop browsing is
        // unsupported.
        ActionListener dona = new ActionListener() {

            public void actionPerformed(ActionEvent e) {
                open(uri);
            }
        };
        hacerDonacion.addActionListener(dona);
        donar.add(hacerDonacion);
        jmb.add(donar);

        // Alt+Y in Spanish and Alt+H in English.
        JMenu ayuda = new JMenu(ResourceBundle.getBundle(Idioma.idioma).getString("AYUDA"));
        if (Idioma.idioma.compareToIgnoreCase("scrabble/español") == 0) {
            ayuda.setMnemonic(KeyEvent.VK_Y);
        } else {
            if (Idioma.idioma.compareToIgnoreCase("scrabble/ingles") == 0) {
                ayuda.setMnemonic(KeyEvent.VK_H);
            } else {
                ayuda.setMnemonic(KeyEvent.VK_Y);
            }
        }
        // Ctrl+G in Spanish and Ctrl+T in English.
        JMenuItem agradecimientos = new JMenuItem(ResourceBundle.getBundle(Idioma.idioma).getString("AGRADECIMIENTOS"));
        if (Idioma.idioma.compareToIgnoreCase("scrabble/español") == 0) {
            agradecimientos.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_G, ActionEvent.CTRL_MASK));
        } else if (Idioma.idioma.compareToIgnoreCase("scrabble/ingles") == 0) {
            agradecimientos.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_T, ActionEvent.CTRL_MASK));
        } else {
            agradecimientos.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_G, ActionEvent.CTRL_MASK));
        }
        ActionListener agradece = new ActionListener() {

            public void actionPerformed(ActionEvent e) {
                // The thanks text is several bundle entries joined into one plain message. With a
                // null parent the dialog centres on the screen rather than on the main window.
                JOptionPane.showMessageDialog(null, ResourceBundle.getBundle(Idioma.idioma).getString("AGRADEZCO LA AYUDA A:")
                        + ResourceBundle.getBundle(Idioma.idioma).getString("LUCÍA MARÍN POR SU AYUDA EN EL COMIENZO DEL PROYECTO Y LAS DUDAS RESUELTAS.")
                        + ResourceBundle.getBundle(Idioma.idioma).getString("Y POR SUS IDEAS Y SUPERVISIÓN A PEDRO SALAS, PARTICIPANTE EN LOS 5 ÚLTIMOS")
                        + ResourceBundle.getBundle(Idioma.idioma).getString("MUNDIALES DE SCRABBLE, GANADOR DE 2 TORNEOS NACIONALES (MADRID Y SEVILLA) EN")
                        + ResourceBundle.getBundle(Idioma.idioma).getString("EL AÑO 2008 Y VIGENTE SUBCAMPEÓN DE LA MODALIDAD DE DUPLICADO A NIVEL NACIONAL,")
                        + ResourceBundle.getBundle(Idioma.idioma).getString("ACTUALMENTE 13º REPRESENTANTE ESPOÑOL POR ELO (MODALIDAD DE CLÁSICO) Y")
                        + ResourceBundle.getBundle(Idioma.idioma).getString("5º EN MODALIDAD DUPLICADO A NIVEL MUNDIAL."), ResourceBundle.getBundle(Idioma.idioma).getString("AGRADECIMIENTO"), JOptionPane.PLAIN_MESSAGE);
            }
        };
        agradecimientos.addActionListener(agradece);
        ayuda.add(agradecimientos);
        ayuda.addSeparator();
        // Ctrl+A in every branch. The item's text must equal the bundle's ACERCA DE... entry for
        // actionPerformed to recognise it.
        JMenuItem about = new JMenuItem(ResourceBundle.getBundle(Idioma.idioma).getString("ACERCA DE..."));
        if (Idioma.idioma.compareToIgnoreCase("scrabble/español") == 0) {
            about.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_A, ActionEvent.CTRL_MASK));
        } else {
            if (Idioma.idioma.compareToIgnoreCase("scrabble/ingles") == 0) {
                about.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_A, ActionEvent.CTRL_MASK));
            } else {
                about.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_A, ActionEvent.CTRL_MASK));
            }
        }
        about.addActionListener(this);
        ayuda.add(about);
        jmb.add(ayuda);

        //Anyadimos finalmente el menu
        principal.setJMenuBar(jmb);

        //Montamos los cuatro botones
        String idiomaFoto = null;
        // The suffix picks the localized button picture. Spanish uses the bare name, such as
        // img/entrenar.jpg, while English appends _ingles, giving img/entrenar_ingles.jpg.
        if (Idioma.idioma.compareToIgnoreCase("scrabble/español") == 0) {
            idiomaFoto = "";
        } else {
            if (Idioma.idioma.compareToIgnoreCase("scrabble/ingles") == 0) {
                idiomaFoto = "_ingles";
            } else {
                idiomaFoto = "";
            }
        }
        JPanel panelBotones = new JPanel();
        // The grid fills row by row in the order the buttons are added near the end of this
        // method: train and carry on the top row, saved words and statistics on the bottom row.
        panelBotones.setLayout(new GridLayout(2, 2));
        JButton botonJugar = new JButton();
        // The localized label becomes the icon's description; the button itself has no text.
        ImageIcon imagenJugar = createImageIcon("img/entrenar" + idiomaFoto + ".jpg", ResourceBundle.getBundle(Idioma.idioma).getString("ENTRENAR"));
        botonJugar.setIcon(imagenJugar);
        JButton botonParaLlevar = new JButton();
        ImageIcon imagenLlevar = createImageIcon("img/paraLlevar" + idiomaFoto + ".jpg", ResourceBundle.getBundle(Idioma.idioma).getString("PARA LLEVAR"));
        botonParaLlevar.setIcon(imagenLlevar);
        JButton botonPalabrasGuardadas = new JButton();
        ImageIcon imagenGuardada = createImageIcon("img/guardadas" + idiomaFoto + ".jpg", ResourceBundle.getBundle(Idioma.idioma).getString("PALABRAS GUARDADAS"));
        botonPalabrasGuardadas.setIcon(imagenGuardada);
        JButton botonEstadisticas = new JButton();
        ImageIcon imagenEstadistica = createImageIcon("img/estadisticas" + idiomaFoto + ".jpg", ResourceBundle.getBundle(Idioma.idioma).getString("ESTADÍSTICAS"));
        botonEstadisticas.setIcon(imagenEstadistica);

        // Training setup: a small frame asks for a word length and the single-solution option,
        // then starts Juego with a drawn word and its shuffled letters.
        ActionListener jugar = new ActionListener() {

            public void actionPerformed(ActionEvent e) {
                // principal stays disabled until Cancel, closing the setup frame, or a successful
                // start re-enables it, so its buttons cannot open a second setup frame meanwhile.
                principal.setEnabled(false);

                // A fresh frame is made on each press and stored in the shared field, so the
                // listeners below always act on the latest one.
                ventana = new JFrame(ResourceBundle.getBundle(Idioma.idioma).getString("SCRABBLE"));
                ventana.setIconImage(new ImageIcon(this.getClass().getResource("img/icono_s.jpg")).getImage());

                // This menu bar mirrors the main one but has no mnemonics, accelerators or
                // language item. It uses its own exit and about listeners instead of the shared
                // actionPerformed.
                JMenuBar jmb = new JMenuBar();

                //Ahora creamos los JMenu Archivo
                JMenu archivo = new JMenu(ResourceBundle.getBundle(Idioma.idioma).getString("ARCHIVO"));
                JMenuItem borrarEstadisticas = new JMenuItem(ResourceBundle.getBundle(Idioma.idioma).getString("BORRAR ESTADÍSTICAS"));
                ActionListener borraEst = new ActionListener() {

                    public void actionPerformed(ActionEvent e) {
                        // Same confirmation, folder and file as the main window's statistics item.
                        int resp = JOptionPane.showConfirmDialog(ventana, ResourceBundle.getBundle(Idioma.idioma).getString("¿SEGURO QUE DESEA BORRAR LAS ESTADÍSTICAS?") + ResourceBundle.getBundle(Idioma.idioma).getString("NO SE PODREÁN RECUPERAR"), ResourceBundle.getBundle(Idioma.idioma).getString("AVISO"), JOptionPane.OK_CANCEL_OPTION);
                        if (resp == JOptionPane.OK_OPTION) {
                            File carpetaConfig = new File(System.getProperty("user.home") + File.separator + ResourceBundle.getBundle(Idioma.idioma).getString("SCRABBLE"));
                            if (!carpetaConfig.exists()) {
                                JOptionPane.showMessageDialog(ventana, ResourceBundle.getBundle(Idioma.idioma).getString("NO HABÍA ESTADÍSTICAS GUARDADAS"), ResourceBundle.getBundle(Idioma.idioma).getString("ERROR"), JOptionPane.ERROR_MESSAGE);
                            } else {
                                File archivoGuardadas = new File(carpetaConfig + File.separator + "estadisticas.xml");
                                if (archivoGuardadas.exists()) {
                                    if (archivoGuardadas.delete()) {
                                        JOptionPane.showMessageDialog(ventana, ResourceBundle.getBundle(Idioma.idioma).getString("ESTADÍSTICAS BORRADAS CON ÉXITO"), ResourceBundle.getBundle(Idioma.idioma).getString("BORRADO"), JOptionPane.INFORMATION_MESSAGE);
                                    } else {
                                        JOptionPane.showMessageDialog(ventana, ResourceBundle.getBundle(Idioma.idioma).getString("PROBLEMAS AL BORRAR LAS ESTADÍSTICAS"), ResourceBundle.getBundle(Idioma.idioma).getString("ERROR"), JOptionPane.ERROR_MESSAGE);
                                    }
                                } else {
                                    JOptionPane.showMessageDialog(ventana, ResourceBundle.getBundle(Idioma.idioma).getString("NO HABÍA ESTADÍSTICAS GUARDADAS"), ResourceBundle.getBundle(Idioma.idioma).getString("ERROR"), JOptionPane.ERROR_MESSAGE);
                                }
                            }
                        }
                    }
                };
                borrarEstadisticas.addActionListener(borraEst);
                archivo.add(borrarEstadisticas);
                archivo.addSeparator();
                JMenuItem salir = new JMenuItem(ResourceBundle.getBundle(Idioma.idioma).getString("SALIR..."));
                ActionListener salida = new ActionListener() {

                    public void actionPerformed(ActionEvent e) {
                        // Exit asks Yes or No and ends the JVM only on Yes; any other answer
                        // returns to the frame.
                        String mensaje = ResourceBundle.getBundle(Idioma.idioma).getString("¿DESEA REALMENTE SALIR DEL PROGRAMA?");
                        String titulo = ResourceBundle.getBundle(Idioma.idioma).getString("CONFIRMACIÓN DE SALIDA");
                        int juegoDeBotones = JOptionPane.YES_NO_OPTION;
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
                        // Uses the same captured donation URI as the main menu.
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
                        JOptionPane.showMessageDialog(null, ResourceBundle.getBundle(Idioma.idioma).getString("AGRADEZCO LA AYUDA A:")
                                + ResourceBundle.getBundle(Idioma.idioma).getString("LUCÍA MARÍN POR SU AYUDA EN EL COMIENZO DEL PROYECTO Y LAS DUDAS RESUELTAS.")
                                + ResourceBundle.getBundle(Idioma.idioma).getString("Y POR SUS IDEAS Y SUPERVISIÓN A PEDRO SALAS, PARTICIPANTE EN LOS 5 ÚLTIMOS")
                                + ResourceBundle.getBundle(Idioma.idioma).getString("MUNDIALES DE SCRABBLE, GANADOR DE 2 TORNEOS NACIONALES (MADRID Y SEVILLA) EN")
                                + ResourceBundle.getBundle(Idioma.idioma).getString("EL AÑO 2008 Y VIGENTE SUBCAMPEÓN DE LA MODALIDAD DE DUPLICADO A NIVEL NACIONAL,")
                                + ResourceBundle.getBundle(Idioma.idioma).getString("ACTUALMENTE 13º REPRESENTANTE ESPOÑOL POR ELO (MODALIDAD DE CLÁSICO) Y")
                                + ResourceBundle.getBundle(Idioma.idioma).getString("5º EN MODALIDAD DUPLICADO A NIVEL MUNDIAL."), ResourceBundle.getBundle(Idioma.idioma).getString("AGRADECIMIENTO"), JOptionPane.PLAIN_MESSAGE);
                    }
                };
                agradecimientos.addActionListener(agradece);
                ayuda.add(agradecimientos);
                JMenuItem about = new JMenuItem(ResourceBundle.getBundle(Idioma.idioma).getString("ACERCA DE..."));
                ActionListener acercaDe = new ActionListener() {

                    public void actionPerformed(ActionEvent e) {
                        // The about text comes from the bundle and is shown in a plain dialog over
                        // ventana.
                        String mensaje = ResourceBundle.getBundle(Idioma.idioma).getString("ENTRENADOR DE SCRABBLEJAVIER GÓMEZ RUIZEJEMPLOÚLTIMA ACTUALIZACIÓN:22-01-2011");
                        String titulo = ResourceBundle.getBundle(Idioma.idioma).getString("ACERCA DE...");
                        JOptionPane.showMessageDialog(ventana, mensaje, titulo, JOptionPane.PLAIN_MESSAGE);
                    }
                };
                about.addActionListener(acercaDe);
                ayuda.add(about);
                jmb.add(ayuda);
                ventana.setJMenuBar(jmb);

                JPanel panel = new JPanel();
                // Three rows: the length field, the single-solution checkbox, and the start and
                // cancel buttons.
                panel.setLayout(new GridLayout(3, 1));
                JPanel panelTexto = new JPanel();
                JLabel texto = new JLabel(ResourceBundle.getBundle(Idioma.idioma).getString("INDICAR NÚMERO DE LETRAS:"));
                // Three columns wide; the key filter below lets only digits and backspace in
                // through typing.
                final JTextField numero = new JTextField(3);
                numero.addKeyListener(new KeyAdapter() {

                    @Override
                    public void keyTyped(KeyEvent e) {
                        // Any typed character other than 0 to 9 or backspace is consumed before it
                        // reaches the field. Only keyTyped events are filtered.
                        char caracter = e.getKeyChar();
                        // Verificar si la tecla pulsada no es un digito
                        if (((caracter < '0')
                                || (caracter > '9'))
                                && (caracter != '\b')) {
                            e.consume();  // ignorar el evento de teclado
                        }
                    }
                });
                panelTexto.add(texto);
                panelTexto.add(numero);
                panel.add(panelTexto);
                JPanel pUnica = new JPanel();
                // When ticked, the start action keeps drawing until it finds an entry of the
                // length that mode asks for, and it passes unica = true to Juego.
                final JCheckBox cbox = new JCheckBox();
                JLabel lUnica = new JLabel(ResourceBundle.getBundle(Idioma.idioma).getString("PALABRAS DE SOLUCIÓN ÚNICA"));
                pUnica.add(cbox);
                pUnica.add(lUnica);
                panel.add(pUnica);
                JPanel panelBoton = new JPanel();
                JButton botonComenzar = new JButton(ResourceBundle.getBundle(Idioma.idioma).getString("COMENZAR"));
                JButton botonCancel = new JButton(ResourceBundle.getBundle(Idioma.idioma).getString("CANCEL"));
                panelBoton.add(botonComenzar);
                panelBoton.add(botonCancel);
                ActionListener cancela = new ActionListener() {

                    public void actionPerformed(ActionEvent e) {
                        // Cancel hides and disposes the setup frame and re-enables the main
                        // window, which stayed visible the whole time.
                        ventana.setVisible(false);
                        ventana.dispose();
                        principal.setEnabled(true);
                    }
                };
                botonCancel.addActionListener(cancela);
                ActionListener comenzar = new ActionListener() {

                    public void actionPerformed(ActionEvent e) {
                        // An empty field counts as 0, so the range check below rejects it.
                        int num = numero.getText().isEmpty() ? 0 : Integer.parseInt(numero.getText());
                        // Lengths outside 2 to 15, and an empty field, are refused before any
                        // lexicon is opened. The carry window offers the same range through its
                        // checkboxes.
                        if ((num < 2) || (num > 15)) {
                            JOptionPane.showMessageDialog(null, ResourceBundle.getBundle(Idioma.idioma).getString("EL NÚMERO DE LETRAS TIENE QUE SER ENTRE 2 Y 15."), ResourceBundle.getBundle(Idioma.idioma).getString("ERROR"), JOptionPane.INFORMATION_MESSAGE);
                        } else {
                            // The lexicon resource is chosen by the typed text. For example, 7
                            // loads lex/Lexico7.xml relative to this class's package.
                            InputStream is = getClass().getResourceAsStream("lex/Lexico" + numero.getText() + ".xml");
                            Properties lista = new Properties();
                            try {
                                // The stream is closed only after a successful load. An
                                // IOException prints a localized message to standard output and
                                // continues with whatever lista holds.
                                lista.loadFromXML(is);
                                is.close();
                            } catch (IOException ex) {
                                System.out.println(ResourceBundle.getBundle(Idioma.idioma).getString("ERROR CARGANDO EL XML"));
                            }
                            Properties listaPequena = new Properties();
                            // Entries are keyed "<length>*<index>" from index 0 upward, and
                            // copying stops at the first missing index. For length 7, the entries
                            // 7*0, 7*1 and so on become keys "0", "1" and so on, so a random
                            // integer below the size maps straight to a word.
                            for (int i = 0; lista.getProperty(numero.getText() + "*" + i) != null; i++) {
                                listaPequena.setProperty("" + i, lista.getProperty(numero.getText() + "*" + i));
                            }
                            // tamano is the number of consecutive entries copied and serves as the
                            // exclusive bound for nextInt.
                            int tamano = listaPequena.size();
                            boolean unica = false;
                            String palabra;
                            Random rand;
                            int aleatorio;
                            // In single-solution mode the draw repeats until the entry's length
                            // equals num + 1. For example, with num 5 only a six-character entry
                            // ends the loop. In normal mode a single draw is taken.
                            if (cbox.isSelected()) {
                                unica = true;
                                do {
                                    rand = new Random();
                                    aleatorio = rand.nextInt(tamano);
                                    palabra = listaPequena.getProperty("" + aleatorio);
                                } while (palabra.length() - 1 - num != 0);
                            } else {
                                rand = new Random();
                                aleatorio = rand.nextInt(tamano);
                                palabra = listaPequena.getProperty("" + aleatorio);
                            }

                            // Shuffle: every slot starts as '9', which marks it empty, and the
                            // i-th letter goes into a random slot still holding '9'. Only the
                            // first longitudPalabra characters are placed, so in single-solution
                            // mode the entry's extra last character is not in the shuffled string.
                            int longitudPalabra = Integer.parseInt(numero.getText());
                            char[] caracterMovido = new char[longitudPalabra];
                            for (int i = 0; i < longitudPalabra; i++) {
                                caracterMovido[i] = '9';
                            }
                            // bandera is reset for each letter so the letter retries until it hits
                            // a free slot. For "CASA", C might land in slot 2, A in 0, S in 3 and
                            // the last A in 1, giving "AACS". The final letter waits for nextInt
                            // to hit the one free slot left.
                            boolean bandera = true;
                            for (int i = 0; i < longitudPalabra; i++) {
                                bandera = true;
                                while (bandera) {
                                    aleatorio = rand.nextInt(longitudPalabra);
                                    if (caracterMovido[aleatorio] == '9') {
                                        caracterMovido[aleatorio] = palabra.charAt(i);
                                        bandera = false;
                                    } else {
                                        bandera = true;
                                    }
                                }
                            }
                            String palabraMovida = new String(caracterMovido);

                            // The setup frame is hidden but not disposed. principal is re-enabled
                            // and hidden before the game starts, then Juego receives the drawn
                            // word, its shuffled form, the main frame, three zero values and the
                            // unica flag.
                            ventana.setVisible(false);
                            principal.setEnabled(true);

                            principal.setVisible(false);
                            Juego jugar = new Juego();
                            try {
                                jugar.Juego(palabra, palabraMovida, principal, 0, 0, 0, unica);
                            } catch (URISyntaxException ex) {
                                Logger.getLogger(Main.class.getName()).log(Level.SEVERE, null, ex);
                            }
                        }
                    }
                };
                botonComenzar.addActionListener(comenzar);
                panel.add(panelBoton);


                // Closing the setup frame from its title bar shows and re-enables the main window,
                // as Cancel does.
                ventana.addWindowListener(new WindowAdapter() {

                    @Override
                    public void windowClosing(WindowEvent evt) {
                        principal.setVisible(true);
                        principal.setEnabled(true);
                    }
                });
                ventana.add(panel);
                // pack sizes the frame to its content, and setLocationRelativeTo(null) centres it
                // on the screen.
                ventana.pack();
                ventana.setLocationRelativeTo(null);
                ventana.setVisible(true);
            }
        };
        botonJugar.addActionListener(jugar);

        // Carry setup: the user ticks word lengths and a total count, and the generated words and
        // their shuffled forms go to ParaLlevar.
        ActionListener llevar = new ActionListener() {

            public void actionPerformed(ActionEvent e) {
                // The main window stays disabled until Cancel or closing this frame re-enables it.
                principal.setEnabled(false);

                //Imprimimos la siguiente interfaz

                llevarVentana = new JFrame(ResourceBundle.getBundle(Idioma.idioma).getString("SCRABBLE"));
                // This frame's menu mirrors the training frame's menu. Its dialogs use the ventana
                // field as parent, which is null if no training setup has been opened yet.
                llevarVentana.setIconImage(new ImageIcon(this.getClass().getResource("img/icono_s.jpg")).getImage());

                JMenuBar jmb = new JMenuBar();

                //Ahora creamos los JMenu Archivo
                JMenu archivo = new JMenu(ResourceBundle.getBundle(Idioma.idioma).getString("ARCHIVO"));
                JMenuItem borrarEstadisticas = new JMenuItem(ResourceBundle.getBundle(Idioma.idioma).getString("BORRAR ESTADÍSTICAS"));
                ActionListener borraEst = new ActionListener() {

                    public void actionPerformed(ActionEvent e) {
                        // Same confirmation, folder and file as the other statistics items.
                        int resp = JOptionPane.showConfirmDialog(ventana, ResourceBundle.getBundle(Idioma.idioma).getString("¿SEGURO QUE DESEA BORRAR LAS ESTADÍSTICAS?") + ResourceBundle.getBundle(Idioma.idioma).getString("NO SE PODREÁN RECUPERAR"), ResourceBundle.getBundle(Idioma.idioma).getString("AVISO"), JOptionPane.OK_CANCEL_OPTION);
                        if (resp == JOptionPane.OK_OPTION) {
                            File carpetaConfig = new File(System.getProperty("user.home") + File.separator + ResourceBundle.getBundle(Idioma.idioma).getString("SCRABBLE"));
                            if (!carpetaConfig.exists()) {
                                JOptionPane.showMessageDialog(ventana, ResourceBundle.getBundle(Idioma.idioma).getString("NO HABÍA ESTADÍSTICAS GUARDADAS"), ResourceBundle.getBundle(Idioma.idioma).getString("ERROR"), JOptionPane.ERROR_MESSAGE);
                            } else {
                                File archivoGuardadas = new File(carpetaConfig + File.separator + "estadisticas.xml");
                                if (archivoGuardadas.exists()) {
                                    if (archivoGuardadas.delete()) {
                                        JOptionPane.showMessageDialog(ventana, ResourceBundle.getBundle(Idioma.idioma).getString("ESTADÍSTICAS BORRADAS CON ÉXITO"), ResourceBundle.getBundle(Idioma.idioma).getString("BORRADO"), JOptionPane.INFORMATION_MESSAGE);
                                    } else {
                                        JOptionPane.showMessageDialog(ventana, ResourceBundle.getBundle(Idioma.idioma).getString("PROBLEMAS AL BORRAR LAS ESTADÍSTICAS"), ResourceBundle.getBundle(Idioma.idioma).getString("ERROR"), JOptionPane.ERROR_MESSAGE);
                                    }
                                } else {
                                    JOptionPane.showMessageDialog(ventana, ResourceBundle.getBundle(Idioma.idioma).getString("NO HABÍA ESTADÍSTICAS GUARDADAS"), ResourceBundle.getBundle(Idioma.idioma).getString("ERROR"), JOptionPane.ERROR_MESSAGE);
                                }
                            }
                        }
                    }
                };
                borrarEstadisticas.addActionListener(borraEst);
                archivo.add(borrarEstadisticas);
                archivo.addSeparator();
                JMenuItem salir = new JMenuItem(ResourceBundle.getBundle(Idioma.idioma).getString("SALIR..."));
                ActionListener salida = new ActionListener() {

                    public void actionPerformed(ActionEvent e) {
                        // Exit ends the JVM only on a Yes answer.
                        String mensaje = ResourceBundle.getBundle(Idioma.idioma).getString("¿DESEA REALMENTE SALIR DEL PROGRAMA?");
                        String titulo = ResourceBundle.getBundle(Idioma.idioma).getString("CONFIRMACIÓN DE SALIDA");
                        int juegoDeBotones = JOptionPane.YES_NO_OPTION;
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
                        // Same captured donation URI as the other menus.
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
                        JOptionPane.showMessageDialog(null, ResourceBundle.getBundle(Idioma.idioma).getString("AGRADEZCO LA AYUDA A:")
                                + ResourceBundle.getBundle(Idioma.idioma).getString("LUCÍA MARÍN POR SU AYUDA EN EL COMIENZO DEL PROYECTO Y LAS DUDAS RESUELTAS.")
                                + ResourceBundle.getBundle(Idioma.idioma).getString("Y POR SUS IDEAS Y SUPERVISIÓN A PEDRO SALAS, PARTICIPANTE EN LOS 5 ÚLTIMOS")
                                + ResourceBundle.getBundle(Idioma.idioma).getString("MUNDIALES DE SCRABBLE, GANADOR DE 2 TORNEOS NACIONALES (MADRID Y SEVILLA) EN")
                                + ResourceBundle.getBundle(Idioma.idioma).getString("EL AÑO 2008 Y VIGENTE SUBCAMPEÓN DE LA MODALIDAD DE DUPLICADO A NIVEL NACIONAL,")
                                + ResourceBundle.getBundle(Idioma.idioma).getString("ACTUALMENTE 13º REPRESENTANTE ESPOÑOL POR ELO (MODALIDAD DE CLÁSICO) Y")
                                + ResourceBundle.getBundle(Idioma.idioma).getString("5º EN MODALIDAD DUPLICADO A NIVEL MUNDIAL."), ResourceBundle.getBundle(Idioma.idioma).getString("AGRADECIMIENTO"), JOptionPane.PLAIN_MESSAGE);
                    }
                };
                agradecimientos.addActionListener(agradece);
                ayuda.add(agradecimientos);
                JMenuItem about = new JMenuItem(ResourceBundle.getBundle(Idioma.idioma).getString("ACERCA DE..."));
                ActionListener acercaDe = new ActionListener() {

                    public void actionPerformed(ActionEvent e) {
                        String mensaje = ResourceBundle.getBundle(Idioma.idioma).getString("ENTRENADOR DE SCRABBLEJAVIER GÓMEZ RUIZEJEMPLOÚLTIMA ACTUALIZACIÓN:22-01-2011");
                        String titulo = ResourceBundle.getBundle(Idioma.idioma).getString("ACERCA DE...");
                        JOptionPane.showMessageDialog(ventana, mensaje, titulo, JOptionPane.PLAIN_MESSAGE);
                    }
                };
                about.addActionListener(acercaDe);
                ayuda.add(about);
                jmb.add(ayuda);
                llevarVentana.setJMenuBar(jmb);

                //Componentes
                JPanel panel = new JPanel();
                // The parts stack vertically: the two-line label, the checkbox grid with the count
                // field, and the buttons.
                panel.setLayout(new BoxLayout(panel, BoxLayout.Y_AXIS));
                JPanel panelLabel = new JPanel();
                panelLabel.setLayout(new GridLayout(2, 1));
                JLabel lab1 = new JLabel(ResourceBundle.getBundle(Idioma.idioma).getString("MARCAR LAS LONGITUDES DE LAS PALABRAS "));
                panelLabel.add(lab1);
                JLabel lab2 = new JLabel(ResourceBundle.getBundle(Idioma.idioma).getString("QUE DESEA GENERAR Y EL NÚMERO TOTAL"));
                panelLabel.add(lab2);
                panel.add(panelLabel);
                // The array has sixteen slots, but only indexes 0 to 13 are created and read.
                // Index i stands for word length i + 2, so lengths 2 to 15 are offered, and the
                // 4-by-4 grid has two empty cells.
                final JCheckBox[] cb = new JCheckBox[16];

                JPanel panelAbajo = new JPanel();
                panelAbajo.setLayout(new BoxLayout(panelAbajo, BoxLayout.Y_AXIS));
                JPanel panelCB = new JPanel();
                panelCB.setLayout(new GridLayout(4, 4));
                for (int i = 0; i < 14; i++) {
                    cb[i] = new JCheckBox("" + (i + 2));
                    panelCB.add(cb[i]);
                }
                panelAbajo.add(panelCB);

                JPanel panelTF = new JPanel();
                // Total number of words to generate; it has the same digits-only key filter as the
                // training field.
                final JTextField tf = new JTextField();
                tf.setColumns(5);
                tf.setHorizontalAlignment(JTextField.CENTER);
                tf.addKeyListener(new KeyAdapter() {

                    @Override
                    public void keyTyped(KeyEvent e) {
                        char caracter = e.getKeyChar();
                        // Verificar si la tecla pulsada no es un digito
                        if (((caracter < '0')
                                || (caracter > '9'))
                                && (caracter != '\b')) {
                            e.consume();  // ignorar el evento de teclado
                        }
                    }
                });
                panelTF.add(tf);
                panelAbajo.add(panelTF);
                panel.add(panelAbajo);
                JPanel panelGenerar = new JPanel();
                JButton generar = new JButton(ResourceBundle.getBundle(Idioma.idioma).getString("GENERAR"));
                // Validates the form, splits the requested count across the ticked lengths, draws
                // and shuffles each word, and hands both arrays to ParaLlevar.
                ActionListener gen = new ActionListener() {

                    public void actionPerformed(ActionEvent e) {
                        // bandera becomes true if any length is ticked, then false again if the
                        // count field is empty. Either missing part produces the same error.
                        boolean bandera = false;
                        int numLongitudes = 0;
                        for (int i = 0; i < 14; i++) {
                            if (cb[i].isSelected()) {
                                bandera = true;
                                numLongitudes++;
                            }
                        }
                        if (tf.getText().compareToIgnoreCase("") == 0) {
                            bandera = false;
                        }
                        if (!bandera) {
                            JOptionPane.showMessageDialog(null, ResourceBundle.getBundle(Idioma.idioma).getString("DEBE SELECCIONAR AL MENOS UN NÚMERO DE LONGITUD DE PALABRA Y UN NÚMERO DE PALABRAS A GENERAR"), ResourceBundle.getBundle(Idioma.idioma).getString("ERROR"), JOptionPane.ERROR_MESSAGE);
                        } else {
                            // Both arrays get one slot more than requested. Generation fills
                            // indexes 0 to palabras - 1 exactly, so the last slot stays null.
                            int palabras = Integer.parseInt(tf.getText());
                            String[] palabrasOriginales = new String[palabras + 1];
                            String[] palabrasMovidas = new String[palabras + 1];
                            int numeroPalabras = palabras;
                            // numPalSeleccionadas is counted the same way as numLongitudes above,
                            // so both start equal. The first stays fixed as the divisor while the
                            // second counts down the passes.
                            int numPalSeleccionadas = 0;
                            for (int j = 0; j < 14; j++) {
                                if (cb[j].isSelected()) {
                                    numPalSeleccionadas++;
                                }
                            }
                            // Each ticked length must receive at least one word, so a count below
                            // the number of ticked lengths is refused. For example, lengths 4, 6
                            // and 9 with a count of 2 is rejected, and the ticks stay in place.
                            if (palabras < numPalSeleccionadas) {
                                JOptionPane.showMessageDialog(null, ResourceBundle.getBundle(Idioma.idioma).getString("EL NÚMERO DE PALABRAS TIENE QUE SER AL MENOS ") + numPalSeleccionadas, ResourceBundle.getBundle(Idioma.idioma).getString("ERROR"), JOptionPane.ERROR_MESSAGE);
                            } else {
                                Random rand = new Random();
                                int cont = 0;
                                // Each pass handles the lowest length still ticked. Every pass
                                // gives palabras / numPalSeleccionadas words except the last,
                                // which also takes the remainder. For example, 10 words over 3
                                // lengths gives 3, 3 and 10 - 3*2 = 4, totalling 10.
                                while (numLongitudes != 0) {
                                    int numPalabrasDeEstaLongitud = palabras / numPalSeleccionadas;
                                    if (numLongitudes == 1) {
                                        numPalabrasDeEstaLongitud = palabras - ((palabras / numPalSeleccionadas) * (numPalSeleccionadas - 1));
                                    }
                                    for (int j = 0; j < 14; j++) {
                                        if (cb[j].isSelected()) {
                                            // Unticking the box here is what lets the next pass of
                                            // the outer loop find the following ticked length.
                                            cb[j].setSelected(false);
                                            // Lexicon for length j + 2; for example, index 5 loads
                                            // lex/Lexico7.xml.
                                            InputStream is = getClass().getResourceAsStream("lex/Lexico" + (j + 2) + ".xml");
                                            Properties lista = new Properties();
                                            try {
                                                lista.loadFromXML(is);
                                                is.close();
                                            } catch (IOException ex) {
                                                // This read error prints a fixed Spanish message
                                                // rather than a bundle entry.
                                                System.out.println("Error cargando el xml");
                                            }
                                            Properties listaPequena = new Properties();
                                            // For each word the consecutive "<length>*<i>" entries
                                            // are copied into keys "0" upward and one is drawn at
                                            // random. Each draw is independent, so the same word
                                            // can appear more than once in the list.
                                            for (int x = 0; x < numPalabrasDeEstaLongitud; x++) {
                                                for (int i = 0; lista.getProperty((j + 2) + "*" + i) != null; i++) {
                                                    listaPequena.setProperty("" + i, lista.getProperty((j + 2) + "*" + i));
                                                }
                                                int tamano = listaPequena.size();
                                                Random rand2 = new Random();
                                                int alea = rand2.nextInt(tamano);
                                                String palabra = listaPequena.getProperty("" + alea);

                                                // The letters are scattered with the same '9'
                                                // sentinel method as the training start action. rand
                                                // picks the slots, while rand2 picked the word.
                                                int longitudPalabra = j + 2;
                                                char[] caracterMovido = new char[longitudPalabra];
                                                for (int i = 0; i < longitudPalabra; i++) {
                                                    caracterMovido[i] = '9';
                                                }
                                                boolean band = true;
                                                for (int i = 0; i < longitudPalabra; i++) {
                                                    band = true;
                                                    while (band) {
                                                        alea = rand.nextInt(longitudPalabra);
                                                        if (caracterMovido[alea] == '9') {
                                                            caracterMovido[alea] = palabra.charAt(i);
                                                            band = false;
                                                        } else {
                                                            band = true;
                                                        }
                                                    }
                                                }
                                                String palabraMovida = new String(caracterMovido);
                                                // cont runs across all lengths, so the words are
                                                // stored grouped by length, lowest ticked length
                                                // first.
                                                palabrasOriginales[cont] = palabra;
                                                palabrasMovidas[cont] = palabraMovida;

                                                cont++;
                                            }
                                            // Setting j past 13 ends the scan after one ticked
                                            // length, so each pass of the outer loop consumes
                                            // exactly one length.
                                            j = 20; // Saldremos del bucle
                                        }
                                    }
                                    numLongitudes--;
                                }
                                // Clearing the count field leaves the form empty for the next
                                // request, because the loop has already unticked every length.
                                tf.setText("");
                                // Prints both array sizes and the requested count to standard
                                // output.
                                System.out.println("palbrasOriginales " + palabrasOriginales.length);
                                System.out.println("palabrasMovidas " + palabrasMovidas.length);
                                System.out.println("numeroPalabras " + numeroPalabras);
                                // ParaLlevar receives both arrays, the requested count (one less
                                // than the arrays' length), the carry frame and the main window.
                                new ParaLlevar(palabrasOriginales, palabrasMovidas, numeroPalabras, llevarVentana, principal);
                            }
                        }
                    }
                };
                generar.addActionListener(gen);
                panelGenerar.add(generar);
                // The button label is a fixed Spanish string, not a bundle entry. Cancel disposes
                // the carry frame and re-enables the main window.
                JButton cancelar = new JButton("Cancelar");
                ActionListener can = new ActionListener() {

                    public void actionPerformed(ActionEvent e) {
                        llevarVentana.setVisible(false);
                        llevarVentana.dispose();
                        principal.setEnabled(true);
                    }
                };
                cancelar.addActionListener(can);
                panelGenerar.add(cancelar);
                panel.add(panelGenerar);

                // Closing the carry frame from its title bar shows and re-enables the main window.
                llevarVentana.addWindowListener(new WindowAdapter() {

                    @Override
                    public void windowClosing(WindowEvent evt) {
                        principal.setVisible(true);
                        principal.setEnabled(true);
                    }
                });

                llevarVentana.add(panel);
                llevarVentana.pack();
                llevarVentana.setLocationRelativeTo(null);
                llevarVentana.setVisible(true);
            }
        };
        botonParaLlevar.addActionListener(llevar);

        // Saved words: the user's saved list is loaded from the home directory and shown through
        // Favoritas.
        ActionListener favoritas = new ActionListener() {

            public void actionPerformed(ActionEvent e) {
                principal.setEnabled(false);
                // Saved words are looked for in a folder with the fixed name Scrabble under the
                // home directory. The statistics folder, by contrast, takes its name from the
                // bundle.
                File archivoGuardadas = new File(System.getProperty("user.home") + File.separator + "Scrabble" + File.separator + "guardadas.xml");
                // Both no-words branches show a fixed Spanish notice and re-enable principal. When
                // the list is handed to Favoritas, principal stays disabled.
                if (!archivoGuardadas.exists()) {
                    String mensaje = "No se encontraron palabras guardadas";
                    String rotulo = "Aviso";
                    int tipoMensaje = JOptionPane.INFORMATION_MESSAGE;
                    JOptionPane.showMessageDialog(null, mensaje, rotulo, tipoMensaje);
                    principal.setEnabled(true);
                } else {
                    // Guardadas reads the file, and a null list from getLista is treated the same
                    // as a missing file.
                    Guardadas datos = new Guardadas(new File(System.getProperty("user.home") + File.separator + "Scrabble" + File.separator + "guardadas.xml"));
                    Properties palabras = datos.getLista();
                    if (palabras == null) {
                        String mensaje = "No se encontraron palabras guardadas";
                        String rotulo = "Aviso";
                        int tipoMensaje = JOptionPane.INFORMATION_MESSAGE;
                        JOptionPane.showMessageDialog(null, mensaje, rotulo, tipoMensaje);
                        principal.setEnabled(true);
                    } else {
                        Favoritas fav = new Favoritas();
                        try {
                            // Favoritas receives the loaded Properties and the main window; a
                            // URISyntaxException from it is only logged.
                            fav.Favoritas(palabras, principal);
                        } catch (URISyntaxException ex) {
                            Logger.getLogger(Main.class.getName()).log(Level.SEVERE, null, ex);
                        }
                    }
                }
            }
        };
        botonPalabrasGuardadas.addActionListener(favoritas);
        // Statistics: disables the main window and passes null and principal to
        // Estadisticas.MostrarEstadísticas.
        ActionListener estadisticas = new ActionListener() {

            public void actionPerformed(ActionEvent e) {
                principal.setEnabled(false);
                Estadisticas est = new Estadisticas();
                try {
                    est.MostrarEstadísticas(null, principal);
                } catch (URISyntaxException ex) {
                    Logger.getLogger(Main.class.getName()).log(Level.SEVERE, null, ex);
                }
            }
        };
        botonEstadisticas.addActionListener(estadisticas);
        panelBotones.add(botonJugar);
        panelBotones.add(botonParaLlevar);
        panelBotones.add(botonPalabrasGuardadas);
        panelBotones.add(botonEstadisticas);
        principal.add(panelBotones);
        // pack sizes the frame, then it is centred by hand. A 1920x1080 screen and a 600x400
        // window give the location (660, 340).
        principal.pack();
        Dimension pantalla = Toolkit.getDefaultToolkit().getScreenSize();
        Dimension windows = principal.getSize();
        principal.setLocation((pantalla.width - windows.width) / 2,
                (pantalla.height - windows.height) / 2);
        // Closing the main window ends the JVM without the confirmation that the Salir item asks
        // for.
        principal.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
    }

    /**
     * Este método es el método principal del proyecto.
     *
     * @param args Los argumentos del main.
     */
    public static void main(String[] args) throws FileNotFoundException, IOException, URISyntaxException {
        // Main(true) picks the starting language, builds the splash and then assembles the main
        // window.
        Main main = new Main();

        //Lanzamos el splash y montamos el menu
        main.Main(true);
    }

    /**
     * <b>Creamos un objeto ImageIcon.</b>
     * <dl><dt><b>Precondiciones:</b></dt><dd>Ninguna.</dd>
     * <dt><b>Poscondiciones:</b></dt><dd>Se devuelve un ImageIcon.</dd></dl>
     *
     * @param path Ruta donde esta la imagen.
     * @param description Descripcion del icono.
     * @return ImageIcon <b>ImageIcon</b> Devuelve un ImageIcon.
     */
    protected static ImageIcon createImageIcon(String path, String description) {
        // The path is resolved relative to Juego's class in the scrabble package, so
        // img/entrenar.jpg means scrabble/img/entrenar.jpg on the class path. A missing resource
        // prints its path to standard error and returns null instead of throwing.
        URL imageURL = Juego.class.getResource(path);
        if (imageURL == null) {
            System.err.println("resource not found: " + path);
            return null;
        } else {
            return new ImageIcon(imageURL, description);
        }
    }

    /**
     * <b>Funcion que gestiona la salida de la aplicacion y el acerca de.</b>
     * <dl><dt><b>Precondiciones:</b></dt><dd>el parametro e no puede ser
     * nulo.</dd> <dt><b>Poscondiciones:</b></dt><dd>Ninguna.</dd></dl>
     *
     * @param e El evento pulsacion del boton
     */
    public void actionPerformed(ActionEvent e) {
        // A menu item's action command defaults to its text. These items were labelled from the
        // same bundle entries, so matching the current bundle's strings, ignoring case, identifies
        // which item fired. Any other command is ignored.
        if (e.getActionCommand().compareToIgnoreCase(ResourceBundle.getBundle(Idioma.idioma).getString("SALIR...")) == 0) {
            String mensaje = ResourceBundle.getBundle(Idioma.idioma).getString("¿DESEA REALMENTE SALIR DEL PROGRAMA?");
            String titulo = ResourceBundle.getBundle(Idioma.idioma).getString("CONFIRMACIÓN DE SALIDA");
            int juegoDeBotones = JOptionPane.YES_NO_OPTION;
            int resultado = JOptionPane.showConfirmDialog(ventana, mensaje, titulo, juegoDeBotones);
            if (JOptionPane.YES_OPTION == resultado) {
                System.exit(0);
            }
        } else if (e.getActionCommand().compareToIgnoreCase(ResourceBundle.getBundle(Idioma.idioma).getString("ACERCA DE...")) == 0) {
            String mensaje = ResourceBundle.getBundle(Idioma.idioma).getString("ENTRENADOR DE SCRABBLEJAVIER GÓMEZ RUIZEJEMPLOÚLTIMA ACTUALIZACIÓN:22-01-2011");
            String titulo = ResourceBundle.getBundle(Idioma.idioma).getString("ACERCA DE...");
            JOptionPane.showMessageDialog(ventana, mensaje, titulo, JOptionPane.PLAIN_MESSAGE);
        }
    }

    private static void open(URI uri) {
        // Browses only when the platform supports Desktop; an IOException from the browser launch
        // is caught and nothing is reported.
        if (Desktop.isDesktopSupported()) {
            Desktop desktop = Desktop.getDesktop();
            try {
                desktop.browse(uri);
            } catch (IOException e) {
            }
        }
    }
}
