/*
 * Checks that Guardadas.putLista writes only to its own files. It returns false and leaves an
 * existing file's text unchanged, and a bare relative name creates no file.
 */
package scrabble;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import java.io.File;
import java.nio.file.Files;
import java.util.Properties;

import org.junit.jupiter.api.Test;

/**
 * Guardadas writes only the favourites and statistics files, and leaves any other file as it was.
 */
class GuardadasTest {

    @Test
    void putListaNoTocaOtroArchivo() throws Exception {
        File otro = new File(Ventanas.nuevoHome(), "otro.xml");
        Files.writeString(otro.toPath(), "datos");
        Properties p = new Properties();
        p.setProperty("0*0", "ROMA#");
        // Guardadas is bound to guardadas.xml in the same fresh folder as the other file.
        Guardadas datos = new Guardadas(new File(otro.getParentFile(), "guardadas.xml"));
        assertFalse(datos.putLista(p, otro.getPath()));
        assertEquals("datos", Files.readString(otro.toPath()));
        // "a.xml" would resolve against the working directory, so the test also checks that no
        // such file appears there.
        assertFalse(datos.putLista(p, "a.xml"));
        assertFalse(new File("a.xml").exists());
    }
}
