package scrabble;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Properties;
import java.util.ResourceBundle;

/**
 * Keeps a Properties map loaded from an XML file and writes a map back to XML.
 */
public class Guardadas {
  private Properties lista;      //Información
  private FileInputStream in;    //Corriente para leer el fichero XML
  private File archivoDatos;     //Archivo de datos de archivos guardados

  /**
   *Constructor del objeto
   *@param archivoDatos, archivoXML donde se guardan los datos.
   */

  public Guardadas(File archivoDatos) {
    this.archivoDatos = archivoDatos;       //Archivo de datos asignado
    lista = new Properties();               //Creamos la instancia de Properties
    // A missing file leaves the map empty rather than null, and a read error is only printed.
    // getLista therefore never returns null.
    if (archivoDatos.exists()) {
      //si existe cargamos los datos en la instancia de Properties
      try {
        in = new FileInputStream(archivoDatos);
        try {
          lista.loadFromXML(in);
        } finally {
          in.close();
        }
      } catch (IOException ex) {
        ex.printStackTrace();
      }
    }
  }

  // Obtenemos la información
  public Properties getLista() {
    return lista;
  }
  
  /**
   * Escribe un archivo XML con los datos pasados en properties
   * @param  lista       La instancia Properties con la información que guardamos
   * @param  archivoDatos  Ruta del archivo XML donde se escribe
   * @return    true si todo va bien, false si no se guarda la información
   */
  public boolean putLista(Properties lista, String archivoDatos) throws FileNotFoundException, IOException {
    // Donde vamos a escribir los datos
    File archivo = new File(archivoDatos);
    // A name ending in neither guardadas.xml nor estadisticas.xml returns false before the file
    // is opened, so an existing file is left as it was.
    if (!archivoDatos.regionMatches(true, archivoDatos.length()-13, "guardadas.xml", 0, 13)
        && !archivoDatos.regionMatches(true, archivoDatos.length()-16, "estadisticas.xml", 0, 16))
      return false;
    FileOutputStream fos = new FileOutputStream(archivo);

    try {
      /**
       * Si el archivo termina en guardadas.xml o estadisticas.xml se guarda con su comentario; si no, falla.
       */
      if (archivoDatos.substring(archivoDatos.length()-13, archivoDatos.length()).equalsIgnoreCase("guardadas.xml")) {
        lista.storeToXML(fos, ResourceBundle.getBundle(Idioma.idioma).getString("GUARDADAS"));
      }
      else if (archivoDatos.substring(archivoDatos.length()-16, archivoDatos.length()).equalsIgnoreCase("estadisticas.xml")) {
        lista.storeToXML(fos, "estadisticas");
      }
      else
        return false;
    } finally {
      // The stream is closed on every path, including the early false return.
      fos.close();
    }

    return true;
  }
}
