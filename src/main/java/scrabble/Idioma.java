package scrabble;

/**
 * Clase de Idioma
 */

public class Idioma {
    /**
     * Idioma de la aplicación
     */
    public static String idioma;
}
