/*
 * Builds the bottom panel: a red COMENTARIOS heading above a text field for instructions and
 * status messages, and a red MOVIMIENTOS heading above a narrow move counter. The two fields are
 * package-visible so other code can replace their text, as Hanoi does through juego.coments while
 * it solves the puzzle.
 */
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.Label;
import java.awt.Panel;
import java.awt.TextField;

public class Comentarios extends Panel{
    JuegoApp juegoApp;
    
    //ETIQUETAS:
    Label etiqueta1,etiqueta2;
    
    //PANELES:
    Panel panel1,panel2;
    /**
     * Static, so every panel of this class shares the 11-point font used for the long instruction
     * line.
     */
    static Font dialog1 = new Font("Dialog",Font.BOLD,11);
    static Font dialog2 = new Font("Dialog",Font.BOLD,12);
    
    //TEXT FIELDS:
    TextField movimientos,indicaciones;
    
    
    public Comentarios(JuegoApp juegoApp){
        this.juegoApp = juegoApp;
	setLayout(new BorderLayout(10,10));
	etiqueta1 = new Label("COMENTARIOS",Label.CENTER);
	etiqueta1.setBackground(Color.red);
        etiqueta1.setFont(dialog2);
	etiqueta1.setForeground(Color.white);
	etiqueta2 = new Label("MOVIMIENTOS",Label.CENTER);
	etiqueta2.setBackground(Color.red);
	etiqueta2.setFont(dialog2);
	etiqueta2.setForeground(Color.white);
	indicaciones = new TextField("Desplace todos los discos hasta la tercera varilla, colocándolos de mayor a menor de manera ascendente");
	indicaciones.setBackground(Color.black);
        indicaciones.setFont(dialog1);
	indicaciones.setForeground(Color.white);
	// The counter starts at "0" with 5 columns, which sets its preferred width. The East region
	// keeps that width, so the instruction field in Center takes the rest.
	movimientos = new TextField("0",5);
	movimientos.setBackground(Color.black);
	movimientos.setFont(dialog2);
	movimientos.setForeground(Color.white);
	panel1 = new Panel();
	panel2 = new Panel();
	// GridLayout gives each heading and its field equal heights.
	panel1.setLayout(new GridLayout(2,1));
	panel1.add(etiqueta1);
	panel1.add(indicaciones);
	panel2.setLayout(new GridLayout(2,1));
	panel2.add(etiqueta2);
	panel2.add(movimientos);
	add(panel1,"Center");
	add(panel2,"East");
    }	
}
