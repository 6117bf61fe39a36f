/*
 * Runs a Towers of Hanoi game on an AWT canvas: the player drags the top disk of one of three rods
 * onto another, and a background thread counts elapsed seconds. Three parallel structures share
 * the board state: numDiscos holds each rod's disk count, posiciones[rod][slot] holds the size
 * index of the disk in each slot, and discos[rod][slot] holds its drawn center, with slot 0 the
 * top of the stack. A press picks a disk through elegidoDisco, each drag moves its stored center,
 * and the release either puts it back or shifts both arrays to move it. paint must run before any
 * release, because it fills the starting centers and the bounds that the drop checks use. reset
 * rebuilds all of this and creates a fresh timer thread.
 */
import java.awt.Canvas;
import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;

/**
 * Acts as its own listener for mouse presses, drags and releases, and as the Runnable body of the
 * timer thread crono.
 */
class Juego
extends    Canvas
implements MouseListener,MouseMotionListener,Runnable
{
  Ajustes aj;
  /**
   * Set when paint finds the puzzle finished and cleared only by reset; while it is set, presses,
   * drags and releases only show a notice.
   */
  boolean bloqueado;
  boolean inicio;
  boolean moverDisco;
  boolean sol;
  Color violeta=new Color(143,0,255);
  /**
   * Indexed by disk size index, so neighbouring sizes alternate between orange and violet.
   */
  Color colores[]={Color.orange,violeta,Color.orange,violeta,Color.orange,
                   violeta,Color.orange,violeta,Color.orange,violeta,
                   Color.orange,violeta};
  Comentarios coments;
  static Font dialog=new Font("Dialog",Font.BOLD,12);
  FontMetrics fmetrics=getFontMetrics(dialog);
  Graphics offScreenGraphics;
  Image offScreenImage=null;
  int mov;
  int movRequeridos;
  /**
   * Disk i is 20+10*i pixels wide, so index 0 is the smallest disk, and comparing size indexes is
   * how the stacking rule is checked. With colores and the 12 slots per rod, this limits a game to
   * at most 12 disks.
   */
  int longitudes[]={20,30,40,50,60,70,80,90,100,110,120,130};
  int numClick;
  int numDiscos[];
  /**
   * Size index of the disk held in each rod slot, or -1 for an empty slot.
   */
  int posiciones[][];
  /**
   * Size index of the dragged disk, saved on press; provisional is its center before the drag and
   * is put back when a drop is refused.
   */
  int prov;
  int ultimaPosicion;
  int ultimoDisco;
  /**
   * 1-based rod of the last picked disk (1 to 3), or 0 when nothing is picked; array accesses
   * subtract one.
   */
  int varillaOrigen;
  Point provisional;
  /**
   * Center of each disk, drawn as an 18-pixel-high rectangle around it; during a drag, slot 0 of
   * the source rod holds the mouse position.
   */
  Point discos[][];
  /**
   * Canvas bounds captured by paint and reused by mouseReleased for the vertical drop limits.
   */
  Rectangle dimension;
  /**
   * A Thread can be started only once, so reset interrupts this one and replaces it, and the first
   * press or click of each game starts it.
   */
  Thread crono=new Thread(this);
  public Juego(Ajustes ajustes,Comentarios comentarios)
  { super();
    discos=new Point[3][12];
    inicio=true;
    mov=0;
    moverDisco=false;
    // The fewest moves for n disks is 2^n - 1; for example, 3 disks give 7. The settings text must
    // parse as an integer, or the constructor throws.
    movRequeridos=(int)Math.pow(2,Integer.parseInt(ajustes.discosIniciales.getText()))-1;
    numClick=0;
    numDiscos=new int[3];
    numDiscos[0]=Integer.parseInt(ajustes.discosIniciales.getText());
    numDiscos[1]=0;
    numDiscos[2]=0;
    posiciones=new int[3][12];
    for(int i=0;i<3;i++)
    { for(int j=0;j<12;j++)
      { posiciones[i][j]=-1;
      }
    }
    sol=false;
    ultimaPosicion=-1;
    ultimoDisco=-1;
    varillaOrigen=0;
    setBackground(Color.blue);
    aj=ajustes;
    coments=comentarios;
    addMouseListener(this);
    addMouseMotionListener(this);
  }
  /**
   * Draws the base and the three rods, whose centers are at x 139, 342 and 545, then the disks,
   * and finally checks whether the game has just ended.
   */
  public void paint(Graphics g)
  { int i;
    int j;
    int k;
    dimension=getBounds();
    g.setColor(new Color(150,75,0));
    g.fillRect(0,dimension.height-40,dimension.width,40);
    g.fillRect(134,40,10,dimension.height-80);
    g.fillRect(337,40,10,dimension.height-80);
    g.fillRect(540,40,10,dimension.height-80);
    // On the first paint after construction or reset, the disk centers depend on the canvas height
    // and are not known yet, so they are computed here while the starting stack is drawn on the
    // first rod.
    if(inicio==true)
    { for(i=0;i<numDiscos[0];++i)
      { g.setColor(colores[i]);
        // The rectangle starts at 134-5*(i+1) and is 20+10*i wide, so every disk is centered on x
        // 139; disk i sits (n-i) rows above the base, which puts disk 0 on top. For 3 disks and a
        // height of 320, disk 0 spans y 226 to 244 with its center at 235.
        g.fillRect(134-5*(i+1),dimension.height-40-(numDiscos[0]-i)*18,longitudes[i],18);
        discos[0][i]=new Point(139,dimension.height-40-(numDiscos[0]-i)*18+9);
        posiciones[0][i]=i;
      }
      inicio=false;
    }
    else
    { for(j=0;j<3;j++)
      { for(k=0;k<numDiscos[j];k++)
        { g.setColor(colores[posiciones[j][k]]);
          // Later paints draw from the stored centers, so a dragged disk is drawn wherever the
          // mouse left it.
          g.fillRect(discos[j][k].x-longitudes[posiciones[j][k]]/2,discos[j][k].y-9,longitudes[posiciones[j][k]],18);
        }
      }
    }
    // Once the first two rods are empty, input is locked and the timer thread is interrupted,
    // which ends its loop; the message depends on whether the move count stayed within the
    // minimum.
    if(fin()==true && sol==false)
    { bloqueado=true;
      crono.interrupt();
      if(mov<=movRequeridos)
      { coments.indicaciones.setText("Enhorabuena!");
      }
      else
      { coments.indicaciones.setText("Finalizado! Inténtelo de nuevo hasta realizarlo en el mínimo número de movimientos requeridos");
      }
    }
  }
  /**
   * Double buffering: the frame is painted into an off-screen image and copied in one step,
   * instead of the default clear-then-paint. The buffer is created once, at the size seen on the
   * first update.
   */
  public void update(Graphics g)
  { Rectangle dim=getBounds();
    if(offScreenImage==null)
    { offScreenImage=createImage(dim.width,dim.height);
      offScreenGraphics=offScreenImage.getGraphics();
    }
    offScreenGraphics.setColor(getBackground());
    offScreenGraphics.fillRect(0,0,dim.width,dim.height);
    paint(offScreenGraphics);
    g.drawImage(offScreenImage,0,0,null);
  }
  /**
   * Hit-tests p against the disks of the rod column it falls in (x below 240, below 443, or up to
   * 684). On a hit it records the rod (1-based), the slot and the disk size index and returns
   * true; on any miss the three are set to 0, -1 and -1.
   */
  public boolean elegidoDisco(Point p)
  { int i;
    int j;
    int k;
    if(numDiscos[0]>0 && p.x>=0 && p.x<240)
    { for(i=0;i<numDiscos[0];++i)
      { if(p.x>=discos[0][i].x-longitudes[posiciones[0][i]]/2 && p.x<=discos[0][i].x+longitudes[posiciones[0][i]]/2 && p.y>=discos[0][i].y-9 && p.y<=discos[0][i].y+9)
        { varillaOrigen=1;
          // Reached when p lies inside the disk's rectangle: within half its width of the center
          // horizontally and within 9 pixels of it vertically.
          ultimaPosicion=i;
          ultimoDisco=posiciones[0][i];
          return true;
        }
      }
      varillaOrigen=0;
      ultimaPosicion=-1;
      ultimoDisco=-1;
      return false;
    }
    else if(numDiscos[1]>0 && p.x>=240 && p.x<443)
    { for(j=0;j<numDiscos[1];++j)
      { if(p.x>=discos[1][j].x-longitudes[posiciones[1][j]]/2 && p.x<=discos[1][j].x+longitudes[posiciones[1][j]]/2 && p.y>=discos[1][j].y-9 && p.y<=discos[1][j].y+9)
        { varillaOrigen=2;
          ultimaPosicion=j;
          ultimoDisco=posiciones[1][j];
          return true;
        }
      }
      varillaOrigen=0;
      ultimaPosicion=-1;
      ultimoDisco=-1;
      return false;
    }
    else if(numDiscos[2]>0 && p.x>=443 && p.x<=684)
    { for(k=0;k<numDiscos[2];++k)
      { if(p.x>=discos[2][k].x-longitudes[posiciones[2][k]]/2 && p.x<=discos[2][k].x+longitudes[posiciones[2][k]]/2 && p.y>=discos[2][k].y-9 && p.y<=discos[2][k].y+9)
        { varillaOrigen=3;
          ultimaPosicion=k;
          ultimoDisco=posiciones[2][k];
          return true;
        }
      }
      varillaOrigen=0;
      ultimaPosicion=-1;
      ultimoDisco=-1;
      return false;
    }
    varillaOrigen=0;
    ultimaPosicion=-1;
    ultimoDisco=-1;
    return false;
  }
  /**
   * Finished when the first two rods are empty, so every disk of the game is on the third. The
   * settings field is not read, as its text may have been edited since the game began.
   */
  public boolean fin()
  { return numDiscos[0]+numDiscos[1]==0;
  }
  /**
   * Returns the game to its starting state with the disk count currently in the settings, clears
   * the messages and the timer display, and repaints; the next paint recomputes the disk centers
   * because inicio is set again.
   */
  public void reset()
  { int i;
    int j;
    int k;
    bloqueado=false;
    discos=new Point[3][12];
    inicio=true;
    mov=0;
    movRequeridos=(int)Math.pow(2,Integer.parseInt(aj.discosIniciales.getText()))-1;
    moverDisco=false;
    numClick=0;
    numDiscos=new int[3];
    numDiscos[0]=Integer.parseInt(aj.discosIniciales.getText());
    numDiscos[1]=0;
    numDiscos[2]=0;
    posiciones=new int[3][12];
    // Rod 1 gets size indexes 0 to n-1 from top to bottom, matching the stack that the next paint
    // draws.
    for(i=0;i<numDiscos[0];i++)
    { posiciones[0][i]=i;
    }
    for(j=0;j<12;j++)
    { posiciones[1][j]=-1;
    }
    for(k=0;k<12;k++)
    { posiciones[2][k]=-1;
    }
    sol=false;
    ultimaPosicion=-1;
    ultimoDisco=-1;
    varillaOrigen=0;
    aj.hanoi=null; //el hilo de la solucion anterior se detiene antes de su siguiente movimiento
    coments.indicaciones.setText("Desplace todos los discos hasta la tercera varilla, colocándolos de mayor a menor de manera ascendente");
    coments.movimientos.setText("0");
    // The timer thread is interrupted in both cases; the display shows zero only when the time
    // option is checked.
    if(aj.tiempo.getState()==true)
    { crono.interrupt();
      aj.cronometro.setText("0:00:00");
    }
    else
    { crono.interrupt();
      aj.cronometro.setText("");
    }
    // A fresh thread is needed because the interrupted one has finished and cannot be started
    // again; numClick is back at 0, so the next press or click starts it.
    crono=new Thread(this);
    repaint();
  }
  /**
   * Maps an x coordinate to a 1-based rod using the same column bounds as elegidoDisco; 0 means
   * the point is outside every column.
   */
  public int varillaDestino(Point q)
  { if(q.x>=0 && q.x<240)
    { return 1;
    }
    else if(q.x>=240 && q.x<443)
    { return 2;
    }
    else if(q.x>=443 && q.x<=684)
    { return 3;
    }
    return 0;
  }
  /**
   * Counts clicks inside the 684 by 320 board area; only the first one starts the timer, because
   * starting the same thread twice throws.
   */
  public void mouseClicked(MouseEvent e)
  { if(e.getPoint().x>=0 && e.getPoint().x<=684 && e.getPoint().y>=0 && e.getPoint().y<=320)
    { numClick=numClick+1;
      if(numClick==1)
      { crono.start();
      }
    }
  }
  public void mouseEntered(MouseEvent e)    {}
  public void mouseExited(MouseEvent e)     {}
  /**
   * A press also counts toward numClick and arrives before the click event, so it is usually the
   * press that starts the timer.
   */
  public void mousePressed(MouseEvent e)
  { if(bloqueado==false)
    { if(e.getPoint().x>=0 && e.getPoint().x<=684 && e.getPoint().y>=0 && e.getPoint().y<=320)
      { numClick=numClick+1;
        if(numClick==1)
        { crono.start();
        }
      }
      // Only the top disk (slot 0) may be dragged; its size index and original center are saved so
      // that a refused drop can restore it.
      if(elegidoDisco(e.getPoint())==true && ultimaPosicion==0)
      { moverDisco=true;
        prov=posiciones[varillaOrigen-1][ultimaPosicion];
        provisional=discos[varillaOrigen-1][ultimaPosicion];
      }
      if(elegidoDisco(e.getPoint())==true && ultimaPosicion!=0)
      { coments.indicaciones.setText("No se puede mover el disco seleccionado por tener encima otro(s) disco(s)");
      }
    }
    else
    { coments.indicaciones.setText("Teclado y ratón bloqueados para esta acción");
    }
  }
  /**
   * Finishes a drag. The dragged center, stored in slot 0 of the source rod, decides the target
   * rod, and dropping on the same column or outside every column puts the disk back. Each of the
   * six source and target pairs then applies the same checks and array moves, using its own rod
   * indexes and center x.
   */
  public void mouseReleased(MouseEvent e)
  { int j;
    int k;
    if(bloqueado==false)
    { if(moverDisco==true)
      { if((varillaOrigen==varillaDestino(discos[varillaOrigen-1][ultimaPosicion]))|(varillaDestino(discos[varillaOrigen-1][ultimaPosicion])==0))
        { discos[varillaOrigen-1][ultimaPosicion]=provisional;
          repaint();
          moverDisco=false;
          return;
        }
        // Rod 1 to rod 2. The drop must land within half the disk's width plus 5 pixels of the rod
        // center, and the disk must overlap the band between y 40 and the base; for size index 2
        // (40 wide), x must lie between 317 and 367.
        if(varillaOrigen==1 && varillaDestino(discos[varillaOrigen-1][ultimaPosicion])==2)
        { if((Math.abs(342-discos[varillaOrigen-1][ultimaPosicion].x)>longitudes[prov]/2+5)|(discos[varillaOrigen-1][ultimaPosicion].y+9<40)|(discos[varillaOrigen-1][ultimaPosicion].y-9>dimension.height-40))
          { discos[varillaOrigen-1][ultimaPosicion]=provisional;
            repaint();
            moverDisco=false;
            return;
          }
          // ultimaPosicion is 0 here, so this compares the target's top disk with the moving one;
          // a smaller size index on the target means a smaller disk, and the move is refused.
          if(posiciones[1][ultimaPosicion]!=-1 && posiciones[1][ultimaPosicion]<posiciones[varillaOrigen-1][ultimaPosicion])
          { discos[varillaOrigen-1][ultimaPosicion]=provisional;
            repaint();
            moverDisco=false;
            coments.indicaciones.setText("No se puede poner el disco en la posición indicada por ser mayor que el disco sobre el que se quiere poner");
            return;
          }
          // The target count is raised first so that the shift loop below covers the new slot.
          numDiscos[1]=numDiscos[1]+1;
          // Removes slot 0 of the source by shifting its remaining disks up one slot and clearing
          // the last one; the source count is lowered only afterwards, so here it still gives the
          // old length.
          for(j=0;j<numDiscos[varillaOrigen-1]-1;j++)
          { discos[varillaOrigen-1][j]=discos[varillaOrigen-1][j+1];
            posiciones[varillaOrigen-1][j]=posiciones[varillaOrigen-1][j+1];
          }
          discos[varillaOrigen-1][numDiscos[varillaOrigen-1]-1]=null;
          posiciones[varillaOrigen-1][numDiscos[varillaOrigen-1]-1]=-1;
          // Opens slot 0 on the target by shifting its disks down one slot; their drawn centers
          // stay where they were.
          for(k=numDiscos[1]-1;k>0;k--)
          { discos[1][k]=discos[1][k-1];
            posiciones[1][k]=posiciones[1][k-1];
          }
          // The new top sits one row above the previous top: with a height of 320 and 2 disks now
          // on the rod, its center is at y 320-40-36+9 = 253.
          discos[1][ultimaPosicion]=new Point(342,dimension.height-40-18*numDiscos[1]+9);
          posiciones[1][ultimaPosicion]=prov;
          mov++;
          coments.movimientos.setText(""+mov);
          numDiscos[varillaOrigen-1]=numDiscos[varillaOrigen-1]-1;
          repaint();
          coments.indicaciones.setText("El mínimo número de movimientos requeridos es "+movRequeridos);
        }
        else if(varillaOrigen==1 && varillaDestino(discos[varillaOrigen-1][ultimaPosicion])==3)
        { if((Math.abs(545-discos[varillaOrigen-1][ultimaPosicion].x)>longitudes[prov]/2+5)|(discos[varillaOrigen-1][ultimaPosicion].y+9<40)|(discos[varillaOrigen-1][ultimaPosicion].y-9>dimension.height-40))
          { discos[varillaOrigen-1][ultimaPosicion]=provisional;
            repaint();
            moverDisco=false;
            return;
          }
          if(posiciones[2][ultimaPosicion]!=-1 && posiciones[2][ultimaPosicion]<posiciones[varillaOrigen-1][ultimaPosicion])
          { discos[varillaOrigen-1][ultimaPosicion]=provisional;
            repaint();
            moverDisco=false;
            coments.indicaciones.setText("No se puede poner el disco en la posición indicada por ser mayor que el disco sobre el que se quiere poner");
            return;
          }
          numDiscos[2]=numDiscos[2]+1;
          for(j=0;j<numDiscos[varillaOrigen-1]-1;j++)
          { discos[varillaOrigen-1][j]=discos[varillaOrigen-1][j+1];
            posiciones[varillaOrigen-1][j]=posiciones[varillaOrigen-1][j+1];
          }
          discos[varillaOrigen-1][numDiscos[varillaOrigen-1]-1]=null;
          posiciones[varillaOrigen-1][numDiscos[varillaOrigen-1]-1]=-1;
          for(k=numDiscos[2]-1;k>0;k--)
          { discos[2][k]=discos[2][k-1];
            posiciones[2][k]=posiciones[2][k-1];
          }
          discos[2][ultimaPosicion]=new Point(545,dimension.height-40-18*numDiscos[2]+9);
          posiciones[2][ultimaPosicion]=prov;
          mov++;
          coments.movimientos.setText(""+mov);
          numDiscos[varillaOrigen-1]=numDiscos[varillaOrigen-1]-1;
          repaint();
          coments.indicaciones.setText("El mínimo número de movimientos requeridos es "+movRequeridos);
        }
        else if(varillaOrigen==2 && varillaDestino(discos[1][ultimaPosicion])==1)
        { if((Math.abs(139-discos[varillaOrigen-1][ultimaPosicion].x)>longitudes[prov]/2+5)|(discos[varillaOrigen-1][ultimaPosicion].y+9<40)|(discos[varillaOrigen-1][ultimaPosicion].y-9>dimension.height-40))
          { discos[varillaOrigen-1][ultimaPosicion]=provisional;
            repaint();
            moverDisco=false;
            return;
          }
          if(posiciones[0][ultimaPosicion]!=-1 && posiciones[0][ultimaPosicion]<posiciones[varillaOrigen-1][ultimaPosicion])
          { discos[varillaOrigen-1][ultimaPosicion]=provisional;
            repaint();
            moverDisco=false;
            coments.indicaciones.setText("No se puede poner el disco en la posición indicada por ser mayor que el disco sobre el que se quiere poner");
            return;
          }
          // Rod 2 to rod 1 follows the same steps as the first branch, with rod 1 centered at x
          // 139.
          numDiscos[0]=numDiscos[0]+1;
          for(j=0;j<numDiscos[varillaOrigen-1]-1;j++)
          { discos[varillaOrigen-1][j]=discos[varillaOrigen-1][j+1];
            posiciones[varillaOrigen-1][j]=posiciones[varillaOrigen-1][j+1];
          }
          discos[varillaOrigen-1][numDiscos[varillaOrigen-1]-1]=null;
          posiciones[varillaOrigen-1][numDiscos[varillaOrigen-1]-1]=-1;
          for(k=numDiscos[0]-1;k>0;k--)
          { discos[0][k]=discos[0][k-1];
            posiciones[0][k]=posiciones[0][k-1];
          }
          discos[0][ultimaPosicion]=new Point(139,dimension.height-40-18*numDiscos[0]+9);
          posiciones[0][ultimaPosicion]=prov;
          mov++;
          coments.movimientos.setText(""+mov);
          numDiscos[varillaOrigen-1]=numDiscos[varillaOrigen-1]-1;
          repaint();
          coments.indicaciones.setText("El mínimo número de movimientos requeridos es "+movRequeridos);
        }
        else if(varillaOrigen==2 && varillaDestino(discos[1][ultimaPosicion])==3)
        { if((Math.abs(545-discos[varillaOrigen-1][ultimaPosicion].x)>longitudes[prov]/2+5)|(discos[varillaOrigen-1][ultimaPosicion].y+9<40)|(discos[varillaOrigen-1][ultimaPosicion].y-9>dimension.height-40))
          { discos[varillaOrigen-1][ultimaPosicion]=provisional;
            repaint();
            moverDisco=false;
            return;
          }
          if(posiciones[2][ultimaPosicion]!=-1 && posiciones[2][ultimaPosicion]<posiciones[varillaOrigen-1][ultimaPosicion])
          { discos[varillaOrigen-1][ultimaPosicion]=provisional;
            repaint();
            moverDisco=false;
            coments.indicaciones.setText("No se puede poner el disco en la posición indicada por ser mayor que el disco sobre el que se quiere poner");
            return;
          }
          numDiscos[2]=numDiscos[2]+1;
          for(j=0;j<numDiscos[varillaOrigen-1]-1;j++)
          { discos[varillaOrigen-1][j]=discos[varillaOrigen-1][j+1];
            posiciones[varillaOrigen-1][j]=posiciones[varillaOrigen-1][j+1];
          }
          discos[varillaOrigen-1][numDiscos[varillaOrigen-1]-1]=null;
          posiciones[varillaOrigen-1][numDiscos[varillaOrigen-1]-1]=-1;
          for(k=numDiscos[2]-1;k>0;k--)
          { discos[2][k]=discos[2][k-1];
            posiciones[2][k]=posiciones[2][k-1];
          }
          discos[2][ultimaPosicion]=new Point(545,dimension.height-40-18*numDiscos[2]+9);
          posiciones[2][ultimaPosicion]=prov;
          mov++;
          coments.movimientos.setText(""+mov);
          numDiscos[varillaOrigen-1]=numDiscos[varillaOrigen-1]-1;
          repaint();
          coments.indicaciones.setText("El mínimo número de movimientos requeridos es "+movRequeridos);
        }
        else if(varillaOrigen==3 && varillaDestino(discos[2][ultimaPosicion])==1)
        { if((Math.abs(139-discos[varillaOrigen-1][ultimaPosicion].x)>longitudes[prov]/2+5)|(discos[varillaOrigen-1][ultimaPosicion].y+9<40)|(discos[varillaOrigen-1][ultimaPosicion].y-9>dimension.height-40))
          { discos[varillaOrigen-1][ultimaPosicion]=provisional;
            repaint();
            moverDisco=false;
            return;
          }
          if(posiciones[0][ultimaPosicion]!=-1 && posiciones[0][ultimaPosicion]<posiciones[varillaOrigen-1][ultimaPosicion])
          { discos[varillaOrigen-1][ultimaPosicion]=provisional;
            repaint();
            moverDisco=false;
            coments.indicaciones.setText("No se puede poner el disco en la posición indicada por ser mayor que el disco sobre el que se quiere poner");
            return;
          }
          numDiscos[0]=numDiscos[0]+1;
          for(j=0;j<numDiscos[varillaOrigen-1]-1;j++)
          { discos[varillaOrigen-1][j]=discos[varillaOrigen-1][j+1];
            posiciones[varillaOrigen-1][j]=posiciones[varillaOrigen-1][j+1];
          }
          discos[varillaOrigen-1][numDiscos[varillaOrigen-1]-1]=null;
          posiciones[varillaOrigen-1][numDiscos[varillaOrigen-1]-1]=-1;
          for(k=numDiscos[0]-1;k>0;k--)
          { discos[0][k]=discos[0][k-1];
            posiciones[0][k]=posiciones[0][k-1];
          }
          discos[0][ultimaPosicion]=new Point(139,dimension.height-40-18*numDiscos[0]+9);
          posiciones[0][ultimaPosicion]=prov;
          mov++;
          coments.movimientos.setText(""+mov);
          numDiscos[varillaOrigen-1]=numDiscos[varillaOrigen-1]-1;
          repaint();
          coments.indicaciones.setText("El mínimo número de movimientos requeridos es "+movRequeridos);
        }
        else if(varillaOrigen==3 && varillaDestino(discos[varillaOrigen-1][ultimaPosicion])==2)
        { if((Math.abs(342-discos[varillaOrigen-1][ultimaPosicion].x)>longitudes[prov]/2+5)|(discos[varillaOrigen-1][ultimaPosicion].y+9<40)|(discos[varillaOrigen-1][ultimaPosicion].y-9>dimension.height-40))
          { discos[varillaOrigen-1][ultimaPosicion]=provisional;
            repaint();
            moverDisco=false;
            return;
          }
          if(posiciones[1][ultimaPosicion]!=-1 && posiciones[1][ultimaPosicion]<posiciones[varillaOrigen-1][ultimaPosicion])
          { discos[varillaOrigen-1][ultimaPosicion]=provisional;
            repaint();
            moverDisco=false;
            coments.indicaciones.setText("No se puede poner el disco en la posición indicada por ser mayor que el disco sobre el que se quiere poner");
            return;
          }
          numDiscos[1]=numDiscos[1]+1;
          for(j=0;j<numDiscos[varillaOrigen-1]-1;j++)
          { discos[varillaOrigen-1][j]=discos[varillaOrigen-1][j+1];
            posiciones[varillaOrigen-1][j]=posiciones[varillaOrigen-1][j+1];
          }
          discos[varillaOrigen-1][numDiscos[varillaOrigen-1]-1]=null;
          posiciones[varillaOrigen-1][numDiscos[varillaOrigen-1]-1]=-1;
          for(k=numDiscos[1]-1;k>0;k--)
          { discos[1][k]=discos[1][k-1];
            posiciones[1][k]=posiciones[1][k-1];
          }
          discos[1][ultimaPosicion]=new Point(342,dimension.height-40-18*numDiscos[1]+9);
          posiciones[1][ultimaPosicion]=prov;
          mov++;
          coments.movimientos.setText(""+mov);
          numDiscos[varillaOrigen-1]=numDiscos[varillaOrigen-1]-1;
          repaint();
          coments.indicaciones.setText("El mínimo número de movimientos requeridos es "+movRequeridos);
        }
       }
       // A release that matches none of the branches also ends the drag.
       moverDisco=false;
     }
     else
     { coments.indicaciones.setText("Teclado y ratón bloqueados para esta acción");
     }
  }
  /**
   * While a top disk is picked, its stored center follows the mouse, and the repaint draws it
   * there.
   */
  public void mouseDragged(MouseEvent e)
  { if(bloqueado==false)
    { if(moverDisco==true)
      { discos[varillaOrigen-1][ultimaPosicion]=e.getPoint();
        repaint();
      }
      repaint();
    }
    else
    { coments.indicaciones.setText("Teclado y ratón bloqueados para esta acción");
    }
  }
  public void mouseMoved(MouseEvent e)      {}
  /**
   * Timer loop: ticks once per second on the crono thread and, when the time option is checked,
   * shows the elapsed time as h:mm:ss, for example 1:05:07. Counting continues even while the
   * display is off.
   */
  public void run()
  { int horas=0;
    int minutos=0;
    // Starting at -1 makes the first tick show 0:00:00.
    int segundos=-1;
    while(true)
    { try
      { if(segundos==59)
        { segundos=-1;
          minutos=minutos+1;
        }
        // 60 minutes carry into the next hour; hours are shown without padding.
        if(minutos==60)
        { minutos=0;
          horas=horas+1;
        }
        segundos=segundos+1;
        if(aj.tiempo.getState()==true)
        { if(minutos<10)
          { if(segundos<10)
            { aj.cronometro.setText(horas+":0"+minutos+":0"+segundos);
            }
            else
            { aj.cronometro.setText(horas+":0"+minutos+":"+segundos);
            }
          }
          else
          { if(segundos<10)
            { aj.cronometro.setText(horas+":"+minutos+":0"+segundos);
            }
            else
            { aj.cronometro.setText(horas+":"+minutos+":"+segundos);
            }
          }
        }
        // Thread.sleep is static and pauses the running thread, which here is crono itself; an
        // interrupt before or during the sleep throws and ends the loop.
        crono.sleep(1000);
      }
      catch(InterruptedException e)
      { System.out.println(e.getMessage());
        // Returning ends run, so the thread cannot tick again; reset relies on this before
        // creating its replacement.
        return;
      }
    }
  }
}
