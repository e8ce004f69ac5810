/*
 * Builds a window where the player picks a word length, browses the words of that length with
 * their solutions from a bundled XML lexicon, filters them, and saves the selected entry to a
 * favourites file under the user's home folder. Choosing a length refills the shared
 * FilterHistoryJList field. The Guardar button reads that list's selection, turns it back into the
 * lexicon's stored form and appends it through Guardadas. The Volver button closes this window,
 * reopens the favourites view from the saved file or re-enables the principal window when nothing
 * is saved, and finally disposes ventanaFavoritas.
 */
package scrabble;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URISyntaxException;
import java.util.Properties;
import java.util.ResourceBundle;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ScrollPaneConstants;

public class FavoritasManual {
    /**
     * One list shared by three parts: the length selector refills it, the filter field in the top
     * panel filters it, and the save button reads its selection.
     */
    FilterHistoryJList list = new FilterHistoryJList();

    public FavoritasManual(JFrame ventanaFavoritas,JFrame principal) {

        final JFrame frame = new JFrame("Scrabble");
        frame.getContentPane().setLayout(new BorderLayout());
        frame.setIconImage(new ImageIcon(getClass().getResource("img/icono_s.jpg")).getImage());
        JScrollPane pane = new JScrollPane(list, ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED, ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED);

        frame.getContentPane().add(pane, BorderLayout.CENTER);

        JPanel pNorte=new JPanel();
        JLabel lb=new JLabel(ResourceBundle.getBundle(Idioma.idioma).getString("LONGITUD"));
        pNorte.add(lb);
        // The blank first item stands for no length, and items 2 to 15 sit at indexes 1 to 14, so
        // the selected index plus one equals the chosen length; the save handler relies on this.
        final JComboBox combo=new JComboBox();
        combo.addItem(" ");
        for (int i=2;i<=15;i++)
        	combo.addItem(""+i);
        combo.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// The selector is disabled while the list is rebuilt and enabled again at the end
				// of the handler, for the blank choice as well as for the numbered ones.
				combo.setEnabled(false);
				if(!combo.getSelectedItem().toString().equalsIgnoreCase(" ")){
					int longitud = Integer.parseInt(combo.getSelectedItem().toString());
					
					// Each length has its own resource, e.g. choosing 7 loads lex/Lexico7.xml,
					// whose keys are read as 7*0, 7*1 and so on up to the entry count minus one.
					InputStream is = getClass().getResourceAsStream("lex/Lexico"+longitud+".xml");//fichero con las palabras de esa longitud y sus soluciones
					Properties lista = new Properties();
			
			        try {
			            lista.loadFromXML(is);
			            is.close();
			        } catch (IOException ex) {
			        	// On a read error the message is printed and lista stays empty, so the
			        	// loop below adds nothing and the list simply ends up cleared.
			        	System.out.println(ResourceBundle.getBundle(Idioma.idioma).getString("ERROR CARGANDO EL XML"));
			        }
			        //si hay datos los leemos
			        String[] listItems= new String[lista.size()];
			        // Clearing first keeps entries from a previously chosen length out of the new
			        // list.
			        list.eliminarTodo();
			        for(int i=0;i<lista.size();i++){
			        	listItems[i] = lista.getProperty(longitud+"*"+i);
			        	// An entry exactly one character longer than the length holds the word
			        	// alone and is cut to the word. Any other entry has solutions after '#',
			        	// which is shown as ' -> ', and its last character is dropped, e.g. with
			        	// length 4 'CASA#SACA,' becomes 'CASA -> SACA'.
			        	if(listItems[i].length()==longitud+1)
			        		listItems[i] = listItems[i].substring(0, longitud);
			        	else{
					    	listItems[i] = listItems[i].replace("#", " -> ");
				        	listItems[i] = listItems[i].substring(0,listItems[i].length()-1);
				        }
			        	list.addItem(listItems[i]);
				    }
				}
				else
					list.eliminarTodo();

				combo.setEnabled(true);
			}
        });
        pNorte.add(combo);

        // The filter field comes from the list itself and sits next to the length selector in the
        // top panel.
        FilterHistoryJList.FilterField filterField = list.getFilterField();
        pNorte.add(filterField);
        frame.getContentPane().add(pNorte, BorderLayout.NORTH);

        JPanel pSur = new JPanel();
        JButton bGuardar = new JButton(ResourceBundle.getBundle(Idioma.idioma).getString("GUARDAR"));
        bGuardar.addActionListener(new ActionListener() {	//Boton Guardar
          public void actionPerformed(ActionEvent e) {
        	  // With no entry selected (or the blank length chosen) nothing is saved.
        	  if (list.getSelectedValue() == null) {
        		  JOptionPane.showMessageDialog(null, ResourceBundle.getBundle(Idioma.idioma).getString("DEBE SELECCIONAR AL MENOS UNA PALABRA"), ResourceBundle.getBundle(Idioma.idioma).getString("ERROR"), JOptionPane.ERROR_MESSAGE);
        		  return;
        	  }
       	   //directorio de configuración del systema
        		  // Saved words live in a folder under the user's home named by the "SCRABBLE"
        		  // bundle entry, created on first use.
        		  File carpetaConfig= new File(System.getProperty("user.home") +File.separator+ResourceBundle.getBundle(Idioma.idioma).getString("SCRABBLE"));  
     		 // mkdir creates only this last folder, directly under the home directory.
     		 if(!carpetaConfig.exists()){
     			 carpetaConfig.mkdir();
     		 }           

      	   boolean salvar;
  	   //recuperamos el archivo de palabras guardadas
         File archivoGuardadas = new File(carpetaConfig +File.separator+"guardadas.xml");
         //si no existe el archivo lo creamos;
         if (!archivoGuardadas.exists()) {
           // An empty properties file is written first, so that the Guardadas reader below finds
           // valid XML to load.
           Properties properties = new Properties();
           
           //Salvar en disco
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
               // The third argument is the encoding, taken from the bundle entry named UTF-8.
               properties.storeToXML(fos, ResourceBundle.getBundle(Idioma.idioma).getString("GUARDADAS"), ResourceBundle.getBundle(Idioma.idioma).getString("UTF-8"));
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
         
           //Fichero de donde recuperamos la lista
           Guardadas datos = new Guardadas(new File(System.getProperty("user.home") + File.separator + ResourceBundle.getBundle(Idioma.idioma).getString("SCRABBLE") + File.separator + "guardadas.xml"));
           Properties lista = datos.getLista();
           //si se leyó correctamente
           if (lista != null) {
        	  // A new entry takes the key size*0, so with three saved entries the next one is
        	  // stored as 3*0.
        	  int numDatos=lista.size();
        	  String palabra = list.getSelectedValue();
        	  // Reverses the display form: ' -> ' goes back to '#', and an entry longer than the
        	  // chosen length gets a trailing comma, e.g. 'CASA -> SACA' with length 4 is saved as
        	  // 'CASA#SACA,', while a bare 'CASA' is saved unchanged.
        	  palabra = palabra.replace(" -> ", "#");

        	  if(combo.getSelectedIndex()+1!=palabra.length())
        		  palabra+=",";
			  lista.setProperty(numDatos+"*0", palabra);//indice de la palabra y la palabra+soluciones
           	  //actualizamos la lista de datos
             	salvar = false;
             	try {
                // putLista writes only to paths ending in guardadas.xml or estadisticas.xml, and
                // this path qualifies. If an exception is thrown, salvar stays false and the error
                // dialog follows.
                salvar = datos.putLista(lista, System.getProperty("user.home")  + File.separator + ResourceBundle.getBundle(Idioma.idioma).getString("SCRABBLE") + File.separator + "guardadas.xml");
             	} catch (FileNotFoundException ex) {
                	Logger.getLogger(Juego.class.getName()).log(Level.SEVERE, null, ex);
             	} catch (IOException ex) {
                Logger.getLogger(Juego.class.getName()).log(Level.SEVERE, null, ex);
             	} 

            //si se pudo salvar informamos se actualizó
            if (salvar) {
              String mensaje = ResourceBundle.getBundle(Idioma.idioma).getString("PALABRA GUARDADA EN FAVORITAS");
              String rotulo = ResourceBundle.getBundle(Idioma.idioma).getString("GUADADO");
              int tipoMensaje = JOptionPane.INFORMATION_MESSAGE;
              JOptionPane.showMessageDialog(null, mensaje, rotulo, tipoMensaje);
            }
            else{
            	//si no se pudo informaremos que no se actualizó la lista de datos
                String mensaje = ResourceBundle.getBundle(Idioma.idioma).getString("ERROR AL GUARDAR LA PALABRA COMO FAVORITA");
                String rotulo = ResourceBundle.getBundle(Idioma.idioma).getString("ERROR");
                int tipoMensaje = JOptionPane.ERROR_MESSAGE;
                JOptionPane.showMessageDialog(null, mensaje, rotulo, tipoMensaje);
            }
          }
        }
        });
        pSur.add(bGuardar);
        
        JButton bCancelar = new JButton(ResourceBundle.getBundle(Idioma.idioma).getString("VOLVER"));
        bCancelar.addActionListener(new ActionListener() {	//Boton Volver
          public void actionPerformed(ActionEvent e) {
       	  // This window is disposed before the favourites view or the notice is shown.
       	  frame.setVisible(false);
       	  frame.dispose();
       	  
       	  	//mostramos la ventana
			File archivoGuardadas = new File(System.getProperty("user.home") +File.separator+"Scrabble" +File.separator+"guardadas.xml");		
			if(!archivoGuardadas.exists()){
		        	String mensaje="No se encontraron palabras guardadas";
  		        	String rotulo="Aviso";
	             	int tipoMensaje=JOptionPane.INFORMATION_MESSAGE;
	             	JOptionPane.showMessageDialog(null,mensaje,rotulo,tipoMensaje);
		      		principal.setEnabled(true);
		      		
			}
			else{
				Guardadas datos = new Guardadas(new File(System.getProperty("user.home") + File.separator + "Scrabble"+File.separator+"guardadas.xml"));
		        Properties palabras = datos.getLista();
		        // With no saved words the principal window is re-enabled here. Otherwise principal
		        // is passed on to Favoritas.
		        if(palabras==null){
		        	String mensaje="No se encontraron palabras guardadas";
		        	String rotulo="Aviso";
      	             	int tipoMensaje=JOptionPane.INFORMATION_MESSAGE;
      	             	JOptionPane.showMessageDialog(null,mensaje,rotulo,tipoMensaje);
		      		principal.setEnabled(true);
		        }
		        else{
		        	Favoritas fav = new Favoritas();
					try {
					// A URISyntaxException from the favourites view is only logged.
					fav.Favoritas(palabras,principal);} catch (URISyntaxException ex) {Logger.getLogger(Main.class.getName()).log(Level.SEVERE, null, ex);}
		        }
			}
			// ventanaFavoritas is hidden and disposed in every branch, after the new view or
			// notice has been shown.
			ventanaFavoritas.setVisible(false);
			ventanaFavoritas.dispose();
          }
        });
        pSur.add(bCancelar);
        frame.getContentPane().add(pSur, BorderLayout.SOUTH);

        frame.setSize(600, 300);
        Dimension pantalla=Toolkit.getDefaultToolkit().getScreenSize();
	    Dimension windows=frame.getSize();
	    // Centres the window, e.g. on a 1920x1080 screen the 600x300 frame is placed at (660,
	    // 390).
	    frame.setLocation((pantalla.width-windows.width)/2,(pantalla.height-windows.height)/2);
	    
        frame.setVisible(true);
        // Focus is requested after the frame is visible, so typing goes straight into the filter.
        filterField.textField.requestFocus();
    }
}
