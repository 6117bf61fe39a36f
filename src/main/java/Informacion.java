/*
 * Builds the top panel: a red title label above a text area holding the game's rules. BorderLayout
 * places the title North at its preferred height and the text area in Center, where it fills
 * whatever space remains.
 */
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Font;
import java.awt.Label;
import java.awt.Panel;
import java.awt.TextArea;

public class Informacion extends Panel{
    JuegoApp juegoApp;
    
    //ETIQUETAS:
    Label etiqueta;
    
    //TEXTAREAS:
    TextArea instrucciones;
    static Font dialog1 = new Font("Dialog",Font.BOLD,11);
    /**
     * The 16-point font, larger than the 11-point rules text, is used only for the title.
     */
    static Font dialog2 = new Font("Dialog",Font.BOLD,16);
    
    public Informacion(JuegoApp juegoApp){
        this.juegoApp = juegoApp;
        setLayout(new BorderLayout(5,0));
        etiqueta = new Label("LAS TORRES DE HANOI",Label.CENTER);
        etiqueta.setBackground(Color.red);
        etiqueta.setFont(dialog2);
        etiqueta.setForeground(Color.white);
        
        // 4 rows, 15 columns, a vertical scrollbar only, so the rules can be scrolled to their last
        // line. With no horizontal scrollbar, the lines wrap and stay readable.
        instrucciones = new TextArea("  Las Torres de Hanoi es un juego matemático que consta de tres varillas verticales y un número indeterminado de discos que determinarán\n  la complejidad de la solución.\n  No hay dos discos iguales, están colocados de mayor a menor en una varilla de manera ascendente, y no se puede colocar ningún disco\n  mayor sobre uno menor en ningún momento.\n  El juego consiste en pasar todos los discos de la varilla inicial a la varilla final, colocándolos de mayor a menor de manera ascendente.",4,15,TextArea.SCROLLBARS_VERTICAL_ONLY);
        instrucciones.setBackground(Color.black);
        instrucciones.setFont(dialog1);
        instrucciones.setForeground(Color.white);
        // JuegoApp puts this whole panel North, so its height comes from the label plus the text
        // area's four preferred rows. That is why the rules must scroll.
        add(etiqueta,"North");
        add(instrucciones,"Center");
    }
}
