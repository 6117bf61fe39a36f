/*
 * Starts the program. It sizes and centres an 850 by 550 window, builds the four panels and lays
 * them out around the game board with a BorderLayout.
 */
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.EventQueue;
import java.awt.Toolkit;

import javax.swing.JFrame;

/**
 * Aplicación principal del juego de las Torres de Hanoi
 */
public class JuegoApp extends JFrame {//llama a los otros objetos
    
    Juego juego;
    Informacion informacion;
    Ajustes ajustes;
    Comentarios comentarios;
    
    public JuegoApp() {
        initComponents();
	ajustes = new Ajustes(this);
        comentarios = new Comentarios(this);
	informacion = new Informacion(this);
        // Ajustes and Comentarios must exist first, since Juego receives both in its constructor.
        juego = new Juego(ajustes,comentarios);
	setBackground(Color.lightGray);
        setLayout(new BorderLayout(10,10));
        add(informacion,"North");
	add(juego,"Center");
	add(ajustes,"East");
        add(comentarios,"South");
    }
    
    private void initComponents() {//centra ventana
        setDefaultCloseOperation(javax.swing.WindowConstants.EXIT_ON_CLOSE);
	setTitle("Torres de Hanoi");
        Dimension dim = Toolkit.getDefaultToolkit().getScreenSize();
        // Centres the window: on a 1920 by 1080 screen, x is (1920-850)/2 = 535 and y is
        // (1080-550)/2 = 265.
        setBounds((dim.width-850)/2,(dim.height-550)/2, 850, 550);
	
    }    
    
    /**
     * Método principal de la clase
     */
    public static void main(String args[]) {
        // The frame is built and shown on the AWT event thread.
        EventQueue.invokeLater(new Runnable() {
            public void run() {
                new JuegoApp().setVisible(true);
            }
        });
    }
}
