/*
 * Test support for driving the Swing UI: a test redirects user.home to a temporary folder, seeds
 * or reads XML property files in its Scrabble subfolder, and builds the main window on the event
 * thread. Windows and components are then found by walking container trees, and buttons are
 * pressed through invokeLater so a modal dialog they open does not block the test thread. Waiting
 * is done by polling with a ten-second limit, which the window lookup and dialog answering build
 * on, and cerrarTodo disposes the windows between tests.
 */
package scrabble;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;
import java.util.function.Predicate;

import javax.swing.AbstractButton;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;

/**
 * Test helpers: a temporary user.home, finding the showing windows and their components, and
 * answering modal dialogs by pressing their buttons.
 */
final class Ventanas {

    /**
     * A UIManager key, not a label; responder resolves it to the look and feel's OK button text.
     */
    static final String OK = "OptionPane.okButtonText";

    private Ventanas() {
    }

    /** Points user.home at a new empty folder and returns it. */
    static File nuevoHome() throws IOException {
        File home = Files.createTempDirectory("scrabble-home").toFile();
        // carpeta reads this property on each call, so files land in the new folder only if this
        // runs before them.
        System.setProperty("user.home", home.getAbsolutePath());
        return home;
    }

    static File carpeta() {
        return new File(System.getProperty("user.home"), "Scrabble");
    }

    static Properties leer(String archivo) throws IOException {
        return new Guardadas(new File(carpeta(), archivo)).getLista();
    }

    static void escribir(String archivo, String... claveValor) throws IOException {
        carpeta().mkdirs();
        Properties p = new Properties();
        // Arguments alternate key and value, so ("a", "1", "b", "2") stores a=1 and b=2; an odd
        // count throws on the last key.
        for (int i = 0; i < claveValor.length; i += 2) {
            p.setProperty(claveValor[i], claveValor[i + 1]);
        }
        try (OutputStream out = new FileOutputStream(new File(carpeta(), archivo))) {
            // Writes XML with no comment line.
            p.storeToXML(out, null);
        }
    }

    /** Builds the main window as the language switch does, without the splash. */
    static JFrame principal(String idioma) throws Exception {
        // The static language is set before Main builds any text.
        Idioma.idioma = idioma;
        Main m = new Main();
        SwingUtilities.invokeAndWait(() -> {
            try {
                // Checked exceptions are wrapped so the lambda compiles; invokeAndWait then
                // rethrows them inside an InvocationTargetException.
                m.Main(false);
            } catch (Exception ex) {
                throw new IllegalStateException(ex);
            }
        });
        return m.principal;
    }

    static void cerrarTodo() throws Exception {
        SwingUtilities.invokeAndWait(() -> {
            for (Window w : Window.getWindows()) {
                w.dispose();
            }
        });
    }

    static void esperar(java.util.function.BooleanSupplier condicion, String que) throws InterruptedException {
        // Polls every 50 ms for up to 10 seconds.
        long fin = System.currentTimeMillis() + 10000;
        while (!condicion.getAsBoolean()) {
            if (System.currentTimeMillis() > fin) {
                throw new AssertionError("Timed out waiting for " + que);
            }
            Thread.sleep(50);
        }
        // After the condition holds, gives queued events a moment to run.
        Thread.sleep(100);
    }

    static <T extends Component> List<T> todos(Container c, Class<T> tipo) {
        List<T> lista = new ArrayList<>();
        for (Component hijo : c.getComponents()) {
            if (tipo.isInstance(hijo)) {
                lista.add(tipo.cast(hijo));
            }
            // A JMenu keeps its items in its popup menu rather than as children, so the walk
            // continues there.
            if (hijo instanceof JMenu) {
                lista.addAll(todos(((JMenu) hijo).getPopupMenu(), tipo));
            } else if (hijo instanceof Container) {
                lista.addAll(todos((Container) hijo, tipo));
            }
        }
        if (c instanceof JFrame && ((JFrame) c).getJMenuBar() != null) {
            lista.addAll(todos(((JFrame) c).getJMenuBar(), tipo));
        }
        return lista;
    }

    static <T extends Component> T uno(Container c, Class<T> tipo) {
        // Takes the first match in depth-first order and throws if there is none.
        return todos(c, tipo).get(0);
    }

    static AbstractButton boton(Container c, String texto) {
        for (AbstractButton b : todos(c, AbstractButton.class)) {
            if (texto.equals(b.getText())) {
                return b;
            }
        }
        throw new AssertionError("No button " + texto);
    }

    /** Presses the button later on the event thread, so a modal dialog it opens does not block. */
    static void pulsar(AbstractButton b) {
        SwingUtilities.invokeLater(b::doClick);
    }

    static void pulsar(Container c, String texto) {
        pulsar(boton(c, texto));
    }

    static <W extends Window> W ventana(Class<W> tipo, Predicate<W> cual) throws InterruptedException {
        List<W> hallada = new ArrayList<>();
        esperar(() -> {
            for (Window w : Window.getWindows()) {
                // getWindows also lists hidden and disposed windows, so only showing ones count.
                if (tipo.isInstance(w) && w.isShowing() && cual.test(tipo.cast(w))) {
                    hallada.add(tipo.cast(w));
                    return true;
                }
            }
            return false;
        }, "a window " + tipo.getSimpleName());
        // The list holds just the match from the successful poll.
        return hallada.get(0);
    }

    static JFrame frameCon(Class<? extends Component> tipo) throws InterruptedException {
        return ventana(JFrame.class, f -> !todos(f, tipo).isEmpty());
    }

    static JDialog dialogo() throws InterruptedException {
        // A dialog qualifies only when it contains a JOptionPane.
        return ventana(JDialog.class, d -> !todos(d, JOptionPane.class).isEmpty());
    }

    /** Waits for a message dialog, returns its text and presses the button with that text or UI key. */
    static String responder(String boton) throws InterruptedException {
        JDialog d = dialogo();
        String mensaje = String.valueOf(uno(d, JOptionPane.class).getMessage());
        // A known key such as OK becomes the localized label; any other string is used as the
        // literal button text.
        String texto = UIManager.getString(boton) != null ? UIManager.getString(boton) : boton;
        for (JButton b : todos(d, JButton.class)) {
            if (texto.equals(b.getText())) {
                pulsar(b);
                // Waits for the dialog to close so a following dialogo call cannot find this same
                // dialog again.
                esperar(() -> !d.isShowing(), "the dialog to close");
                return mensaje;
            }
        }
        throw new AssertionError("No button " + texto + " in dialog " + mensaje);
    }
}
