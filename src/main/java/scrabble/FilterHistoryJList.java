package scrabble;

import java.util.ArrayList;

import javax.swing.DefaultListModel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

/**
 * Lista cuyos elementos se filtran por texto: solo se muestran los que contienen el texto del
 * campo de filtro, sin distinguir mayúsculas de minúsculas.
 */
public class FilterHistoryJList extends JList<String> {

    private final ArrayList<String> elementos = new ArrayList<String>(); // todos los elementos
    private final DefaultListModel<String> modelo = new DefaultListModel<String>(); // los mostrados
    private final FilterField filterField = new FilterField();

    public FilterHistoryJList() {
        setModel(modelo);
    }

    public void addItem(String item) {
        elementos.add(item);
        if (cumpleFiltro(item)) {
            modelo.addElement(item);
        }
    }

    public void eliminarTodo() {
        elementos.clear();
        modelo.clear();
    }

    public FilterField getFilterField() {
        return filterField;
    }

    private boolean cumpleFiltro(String item) {
        return item.toUpperCase().contains(filterField.textField.getText().toUpperCase());
    }

    private void filtrar() {
        modelo.clear();
        for (String item : elementos) {
            if (cumpleFiltro(item)) {
                modelo.addElement(item);
            }
        }
    }

    /**
     * Campo de texto del filtro; cada cambio en él vuelve a filtrar la lista.
     */
    public class FilterField extends JPanel implements DocumentListener {

        JTextField textField = new JTextField(15);

        FilterField() {
            add(textField);
            textField.getDocument().addDocumentListener(this);
        }

        public void insertUpdate(DocumentEvent e) {
            filtrar();
        }

        public void removeUpdate(DocumentEvent e) {
            filtrar();
        }

        public void changedUpdate(DocumentEvent e) {
            filtrar();
        }
    }
}
