import java.awt.Point;

/**
 * Runs the solution off the event thread, so the sleeps between moves do not freeze the window.
 */
public class Hanoi extends Thread{
    Juego juego;
    int x;
    int pos;
    
    /**
     * The flags are set on the caller's thread before start(), so bloqueado is already true when
     * the click handler returns.
     */
    Hanoi(Juego juego) {
	this.juego = juego;
	juego.bloqueado = true;  //bloquea todo 	  	  
	juego.inicio = false;   //para poder mover discos
	juego.sol = true;
    }
    
    /**
     * Recursive solve: n discs take 2^n - 1 moves, for example 7 for n = 3.
     */
    public void algoritmoHanoi(int n, int from, int to, int temp) {
	int j,k;
	
	if (n == 0)
	    return;
	algoritmoHanoi(n - 1, from, temp, to);
	if (juego.aj.hanoi != this) //una partida nueva (reset) detiene este hilo
	    return;
	
	// coordenada x de la varilla de destino
	switch(to){
	    case 1: x = 139; break;
	    case 2: x = 342; break;
	    case 3: x = 545; break;
	    default: break;
	}
	
	// Index 0 of each rod's arrays is the top disc.
	pos = juego.posiciones[from-1][0]; //hay que guardar en una variable la posicion del disco (porque lo siguiente lo borra) y pasársela al disco que hay que arrastrar
	juego.numDiscos[to-1] = juego.numDiscos[to-1] + 1; //numDiscos = num de discos en cada varilla
	// numDiscos was incremented first, so the shift starts at the new last index and frees slot 0.
	for(j = juego.numDiscos[to-1]-1; j > 0; j--){
	    juego.discos[to-1][j] = juego.discos[to-1][j-1];
	    juego.posiciones[to-1][j] = juego.posiciones[to-1][j-1];
	}
	// Ahora ya se mueve el disco arrastrándolo a su nueva posicion, colocándolo en su correspondiente varilla
	juego.discos[to-1][0] = new Point (x,juego.dimension.height-40-18*juego.numDiscos[to-1]+9); //movemos el disco a su nueva posicion
	juego.posiciones[to-1][0] = pos; //introducimos la posicion en el array de posiciones
	for(k = 0; k < juego.numDiscos[from-1]-1; k++){
	    juego.discos[from-1][k] = juego.discos[from-1][k+1];
	    juego.posiciones[from-1][k] = juego.posiciones[from-1][k+1];
	}
	//El disco del final hay que borrarlo y también su posicion!
	juego.discos[from-1][juego.numDiscos[from-1]-1] = null;
	juego.posiciones[from-1][juego.numDiscos[from-1]-1] = -1;
	juego.mov = juego.mov+1;
	juego.coments.movimientos.setText(""+juego.mov);
	juego.coments.indicaciones.setText("Resolviendo...");	
	juego.numDiscos[from-1] = (juego.numDiscos[from-1] - 1);
	juego.repaint();
	// llamada repaint y sleep para que el prog. espere
	// a que elimine el disco de la primera viñeta, y lo pase a la siguiente
	try {this.sleep(1500 - juego.aj.v*30);}
	catch(InterruptedException e){}
	algoritmoHanoi(n - 1, temp, to, from);
	if (finAlgoritmo()) juego.coments.indicaciones.setText("Finalizado!");

    }
    
    /**
     * Finished when the third rod holds every disc, as in Juego.fin().
     */
    public boolean finAlgoritmo(){
	return juego.fin();
    }
    
    public void run(){
	// Moves the discs of rod 1 to rod 3 using rod 2. Any exception ends the thread silently.
	try{algoritmoHanoi(juego.numDiscos[0],1,3,2);
            juego.repaint();
        } catch (Exception e){}
    }
}
