import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Checkbox;
import java.awt.Color;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.Label;
import java.awt.Panel;
import java.awt.Scrollbar;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.AdjustmentEvent;
import java.awt.event.AdjustmentListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

/**
 * Settings panel on the east side. Its field v holds the speed that Hanoi reads before every move.
 */
public class Ajustes extends Panel implements ActionListener,AdjustmentListener,ItemListener{
    JuegoApp juegoApp;
    Hanoi hanoi;
    
    //ETIQUETAS Y BOTONES:
    Label etiqueta;
    Button mas;
    Button menos;
    Checkbox tiempo;
    Button b1,b2;
    TextField cronometro,discosIniciales;
    Scrollbar velocidad;
    Panel panel1,panel2,panel3,panel4,panel5,panel6;
    static Font dialog1 = new Font("Dialog",Font.BOLD,12);
    int v; //velocidad valor
    
    public Ajustes(JuegoApp juegoApp){
        this.juegoApp = juegoApp;
	setLayout(new BorderLayout(5,0));
	b1 = new Button("RESET");
	b2 = new Button("SOLUCION");
	cronometro = new TextField("0:00:00");
	cronometro.setBackground(Color.black);
        cronometro.setFont(dialog1);
	cronometro.setForeground(Color.white);
	discosIniciales = new TextField("3");
	discosIniciales.setBackground(Color.lightGray);
        discosIniciales.setFont(dialog1);
	etiqueta = new Label("AJUSTES",Label.CENTER);
	etiqueta.setBackground(Color.red);
        etiqueta.setFont(dialog1);
	etiqueta.setForeground(Color.white);
	mas = new Button("+");
	menos = new Button(" - ");
	panel1 = new Panel();
	panel2 = new Panel();
	panel3 = new Panel();
	panel4 = new Panel();
	panel5 = new Panel();
	panel6 = new Panel();
	tiempo = new Checkbox("TIEMPO",true);
	v = 40;
	// Initial value v, visible amount 1, range 0 to 50, so getValue() runs 0..49.
	velocidad = new Scrollbar(Scrollbar.HORIZONTAL,v,1,0,50);
	velocidad.setBackground(Color.lightGray);
	panel3.add(menos);
        panel3.add(discosIniciales);
	panel3.add(mas);
	panel2.setLayout(new GridLayout(2,1,0,-5));
	panel2.add(new Label("DISCOS",Label.CENTER));
	panel2.add(panel3);
	panel4.setLayout(new GridLayout(2,1,0,-1));
	panel4.add(new Label("VELOCIDAD",Label.CENTER));
	panel4.add(velocidad);
	panel5.setLayout(new GridLayout(2,1));
	panel5.add(tiempo);
	panel5.add(cronometro);
	panel6.setLayout(new GridLayout(2,1,0,5));
	panel6.add(b1);
	panel6.add(b2);
	panel1.setLayout(new GridLayout(5,1,5,0));
	panel1.add(panel2);
	panel1.add(panel6);
	panel1.add(panel4);
	panel1.add(panel5);
	add(etiqueta,"North");
	add(panel1,"Center");
	b1.addActionListener(this);
	b2.addActionListener(this);
	mas.addActionListener(this);
	menos.addActionListener(this);
	tiempo.addItemListener(this);
	velocidad.addAdjustmentListener(this);	
    }
    
    /**
     * Either change of the checkbox resets the game, which stops crono and leaves a fresh one for
     * the next press to start. The field shows "0:00:00" when timing is on and is left blank when
     * it is off.
     */
    public void itemStateChanged(ItemEvent e){ 
	juegoApp.juego.reset();
        if (tiempo.getState()==true){
	    cronometro.setText("0:00:00");
        }
        else{
	    cronometro.setText("");
	}
    }
    
    public void actionPerformed (ActionEvent e){
	
	// Both values are parsed before the button is known, so the field text must parse as an int
	// for every button, RESET and SOLUCION included.
	int suma = Integer.parseInt(discosIniciales.getText()) + 1;
	int resta = Integer.parseInt(discosIniciales.getText()) - 1;
	
	// "+" only acts below 12 and " - " only above 3, so the disc count stays within 3..12.
	if((e.getActionCommand().equals("+"))&&(Integer.parseInt(discosIniciales.getText())<12)){
	    discosIniciales.setText(""+suma);
	    // numDiscos[0] is the number of discs on the first rod.
	    juegoApp.juego.numDiscos[0] = suma;
	    juegoApp.juego.inicio = true; //impide el arrastre al cambiar el numero de discos
	    juegoApp.juego.reset(); //para evitar que los discos se acumulen cuando hay marcha atras
	    juegoApp.juego.repaint(); //para que pinte todo desde el principio
	} 
	// The command must match the button label exactly, spaces included.
	if((e.getActionCommand().equals(" - "))&&(Integer.parseInt(discosIniciales.getText())>3)){
	    discosIniciales.setText(""+resta);
	    juegoApp.juego.numDiscos[0] = resta;
	    juegoApp.juego.inicio = true; //impide el arrastre al cambiar el numero de discos
	    juegoApp.juego.reset(); //para evitar que los discos se acumulen cuando hay marcha atras
	    juegoApp.juego.repaint(); //para que pinte todo desde el principio
	}
	if(e.getActionCommand().equals("RESET"))
	    juegoApp.juego.reset();
	// The solver works only from the starting board, before any move.
	if(e.getActionCommand().equals("SOLUCION"))
	    if(!juegoApp.juego.bloqueado && juegoApp.juego.mov==0){
		hanoi = new Hanoi(juegoApp.juego);
		hanoi.start();
	    }
	    else juegoApp.juego.coments.indicaciones.setText("Teclado y ratón bloqueados para esta acción");
    }
    
    /**
     * Hanoi reads v before each pause, so a change takes effect in the middle of a solve.
     */
    public void adjustmentValueChanged(AdjustmentEvent e){
	v = e.getValue();
    }
}
