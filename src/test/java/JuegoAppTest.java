/*
 * Opens the Towers of Hanoi window before each test and disposes of it after, and plays it only by
 * dispatching mouse, button, checkbox and scrollbar events to its components on the AWT event
 * thread. Each test drives one job of the game, then checks the move-count label, the per-rod disc
 * counts, and the message and clock labels. The helpers at the end build those events. esperar
 * polls for changes made later by the game's clock and solver threads, and pintado must run before
 * any disc position is read.
 */
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.AWTEvent;
import java.awt.Button;
import java.awt.Component;
import java.awt.EventQueue;
import java.awt.Point;
import java.awt.TextArea;
import java.awt.event.ActionEvent;
import java.awt.event.AdjustmentEvent;
import java.awt.event.ItemEvent;
import java.awt.event.MouseEvent;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * One test per job of the game on the real window, driven through its own handlers, then the
 * rules those jobs rest on.
 */
public class JuegoAppTest {
    /**
     * X coordinates used as the three rods' positions; inicio checks that the bottom starting disc
     * sits at the first one.
     */
    static final int[] VARILLA = {139, 342, 545};
    static final String MINIMO = "El mínimo número de movimientos requeridos es ";
    static final String BLOQUEADO = "Teclado y ratón bloqueados para esta acción";
    JuegoApp app;
    Juego juego;
    Ajustes aj;

    @Before
    public void abrir() throws Exception {
        EventQueue.invokeAndWait(() -> {
            app = new JuegoApp();
            app.setVisible(true);
        });
        juego = app.juego;
        aj = app.ajustes;
        // Disc positions are only valid once the first paint has cleared juego.inicio, so every
        // test starts after that.
        pintado();
    }

    @After
    public void cerrar() throws Exception {
        EventQueue.invokeAndWait(app::dispose);
    }

    @Test
    public void inicio() {
        assertEquals("Torres de Hanoi", app.getTitle());
        assertTrue(app.informacion.isShowing() && aj.isShowing() && app.comentarios.isShowing());
        assertEquals(TextArea.SCROLLBARS_VERTICAL_ONLY, app.informacion.instrucciones.getScrollbarVisibility());
        // Zero moves, all three discs on the first rod, none on the others.
        cuentas("0", 3, 0, 0);
        assertEquals(new Point(VARILLA[0], juego.getHeight() - 49), juego.discos[0][2]);
        assertEquals("0:00:00", aj.cronometro.getText());
    }

    @Test
    public void moverDisco() throws Exception {
        Point arriba = juego.discos[0][0];
        // A drop near the right edge is over no rod, so the disc returns to its old point and
        // nothing is counted.
        arrastrar(arriba, juego.getWidth() - 30, 100);
        assertEquals(arriba, juego.discos[0][0]);
        cuentas("0", 3, 0, 0);
        arrastrar(arriba, VARILLA[2], juego.getHeight() - 45);
        cuentas("1", 2, 0, 1);
        assertEquals(new Point(VARILLA[2], juego.getHeight() - 49), juego.discos[2][0]);
        // 7 is 2^3 − 1, the fewest moves for three discs.
        assertEquals(MINIMO + 7, indicaciones());
    }

    @Test
    public void soltarFueraDeSitio() throws Exception {
        mover(0, 2);
        Point arriba = juego.discos[0][0];
        arrastrar(arriba, VARILLA[2], 100);
        assertEquals("No se puede poner el disco en la posición indicada por ser mayor que el disco sobre el que se quiere poner", indicaciones());
        // Drops between rods, above the rods, below the window and left of it are all refused
        // without a message check, and the disc stays put.
        arrastrar(arriba, 260, 100);
        arrastrar(arriba, VARILLA[1], 20);
        arrastrar(arriba, VARILLA[1], juego.getHeight() + 30);
        arrastrar(arriba, -30, 100);
        assertEquals(arriba, juego.discos[0][0]);
        cuentas("1", 2, 0, 1);
        // discos[0][1] lies under discos[0][0], so pressing it is refused.
        raton(MouseEvent.MOUSE_PRESSED, juego.discos[0][1]);
        assertEquals("No se puede mover el disco seleccionado por tener encima otro(s) disco(s)", indicaciones());
        mover(0, 1);
        cuentas("2", 1, 1, 1);
    }

    @Test
    public void terminar() throws Exception {
        resolver();
        esperar(() -> indicaciones().equals("Enhorabuena!"));
        cuentas("7", 0, 0, 3);
        // The clock thread stops once the puzzle is solved, and after that any press on a disc is
        // blocked.
        esperar(() -> !juego.crono.isAlive());
        raton(MouseEvent.MOUSE_PRESSED, juego.discos[2][0]);
        assertEquals(BLOQUEADO, indicaciones());
    }

    @Test
    public void terminarConMasMovimientos() throws Exception {
        // Two wasted moves plus the seven-move solution give 9 moves, which earns the retry
        // message instead of congratulations.
        mover(0, 1);
        mover(1, 0);
        resolver();
        esperar(() -> indicaciones().startsWith("Finalizado! Inténtelo de nuevo"));
        cuentas("9", 0, 0, 3);
    }

    @Test
    public void numeroDeDiscos() throws Exception {
        mover(0, 2);
        // Changing the disc count restarts the board, so the earlier move is dropped.
        pulsar(aj.mas);
        pintado();
        assertEquals("4", aj.discosIniciales.getText());
        cuentas("0", 4, 0, 0);
        pulsar(aj.menos);
        pintado();
        assertEquals("3", aj.discosIniciales.getText());
        cuentas("0", 3, 0, 0);
    }

    @Test
    public void discosEntre3y12() throws Exception {
        mover(0, 2);
        // At the lower limit menos does nothing, not even a restart, so the move made above still
        // counts.
        pulsar(aj.menos);
        assertEquals("3", aj.discosIniciales.getText());
        cuentas("1", 2, 0, 1);
        // Nine presses take the count from 3 to 12.
        for (int i = 0; i < 9; i++)
            pulsar(aj.mas);
        pintado();
        mover(0, 2);
        // At 12 mas is ignored, so the board keeps its one move.
        pulsar(aj.mas);
        assertEquals("12", aj.discosIniciales.getText());
        cuentas("1", 11, 0, 1);
    }

    @Test
    public void reset() throws Exception {
        mover(0, 2);
        esperar(() -> aj.cronometro.getText().equals("0:00:01"));
        // b1 restarts the board and the clock.
        pulsar(aj.b1);
        pintado();
        cuentas("0", 3, 0, 0);
        assertEquals("0:00:00", aj.cronometro.getText());
        velocidad(49);
        pulsar(aj.b2);
        esperar(() -> juego.mov == 2);
        // Restarting while the solver runs must stop it; after 300 ms the board is still
        // untouched.
        pulsar(aj.b1);
        Thread.sleep(300);
        cuentas("0", 3, 0, 0);
    }

    @Test
    public void solucion() throws Exception {
        velocidad(49);
        // Setting the text alone does not rebuild the board, so the solver still solves three
        // discs. The 4 only takes effect at the next b1, as the later counts show.
        EventQueue.invokeAndWait(() -> aj.discosIniciales.setText("4"));
        pulsar(aj.b2);
        esperar(() -> indicaciones().equals("Finalizado!"));
        aj.hanoi.join(5000);
        cuentas("7", 0, 0, 3);
        pulsar(aj.b2);
        assertEquals(BLOQUEADO, indicaciones());
        pulsar(aj.b1);
        pintado();
        mover(0, 2);
        // Four discs now: three left on the first rod and one moved.
        cuentas("1", 3, 0, 1);
        // Once a manual move has been made, asking for the solution is blocked and no move is
        // made.
        pulsar(aj.b2);
        Thread.sleep(300);
        assertEquals(BLOQUEADO, indicaciones());
        cuentas("1", 3, 0, 1);
    }

    @Test
    public void velocidad() throws Exception {
        // With the slider at 0 the solver makes its first move and then no other move within 500
        // ms. Raising it to 49 lets it finish within 2.5 s.
        velocidad(0);
        pulsar(aj.b2);
        esperar(() -> juego.mov == 1 && indicaciones().equals("Resolviendo..."));
        Thread.sleep(500);
        assertEquals("1", app.comentarios.movimientos.getText());
        velocidad(49);
        aj.hanoi.join(2500);
        cuentas("7", 0, 0, 3);
        assertEquals("Finalizado!", indicaciones());
    }

    @Test
    public void cronometro() throws Exception {
        mover(0, 2);
        // Turning the clock off restarts the board and blanks the clock label; turning it on shows
        // zero time.
        tiempo(false);
        pintado();
        assertEquals("", aj.cronometro.getText());
        cuentas("0", 3, 0, 0);
        tiempo(true);
        pintado();
        assertEquals("0:00:00", aj.cronometro.getText());
        // A press on a disc is enough to start the clock, even before any move.
        raton(MouseEvent.MOUSE_PRESSED, juego.discos[0][0]);
        esperar(() -> aj.cronometro.getText().equals("0:00:01"));
    }

    /** The seven moves that take three discs from the first rod to the third. */
    void resolver() throws Exception {
        int[][] pasos = {{0, 2}, {0, 1}, {2, 1}, {0, 2}, {1, 0}, {1, 2}, {0, 2}};
        for (int[] paso : pasos)
            mover(paso[0], paso[1]);
    }

    void mover(int desde, int hasta) throws Exception {
        // Takes the first entry of the source rod, which the tests treat as its top disc, and
        // drops it at height 100 over the target rod.
        arrastrar(juego.discos[desde][0], VARILLA[hasta], 100);
    }

    void arrastrar(Point desde, int x, int y) throws Exception {
        raton(MouseEvent.MOUSE_PRESSED, desde);
        raton(MouseEvent.MOUSE_DRAGGED, new Point(x, y));
        raton(MouseEvent.MOUSE_RELEASED, new Point(x, y));
    }

    void raton(int id, Point p) throws Exception {
        // The event carries button 1 and its down mask, so the handlers see a left-button press,
        // drag or release.
        en(juego, new MouseEvent(juego, id, System.currentTimeMillis(), MouseEvent.BUTTON1_DOWN_MASK, p.x, p.y, 1, false, MouseEvent.BUTTON1));
    }

    void pulsar(Button b) throws Exception {
        en(b, new ActionEvent(b, ActionEvent.ACTION_PERFORMED, b.getActionCommand()));
    }

    void tiempo(boolean marcado) throws Exception {
        // setState alone does not notify item listeners, so the matching ItemEvent is sent by
        // hand. velocidad does the same for the scrollbar.
        EventQueue.invokeAndWait(() -> aj.tiempo.setState(marcado));
        en(aj.tiempo, new ItemEvent(aj.tiempo, ItemEvent.ITEM_STATE_CHANGED, aj.tiempo, marcado ? ItemEvent.SELECTED : ItemEvent.DESELECTED));
    }

    void velocidad(int v) throws Exception {
        EventQueue.invokeAndWait(() -> aj.velocidad.setValue(v));
        en(aj.velocidad, new AdjustmentEvent(aj.velocidad, AdjustmentEvent.ADJUSTMENT_VALUE_CHANGED, AdjustmentEvent.TRACK, v));
    }

    void en(Component c, AWTEvent e) throws Exception {
        // invokeAndWait makes the handler finish before the test goes on, so checks right after an
        // event see its result.
        EventQueue.invokeAndWait(() -> c.dispatchEvent(e));
    }

    /** The starting discs get their positions from paint. */
    void pintado() throws Exception {
        esperar(() -> !juego.inicio);
    }

    void esperar(BooleanSupplier condicion) throws Exception {
        // An array lets the lambda pass its result out; the condition is read on the event thread,
        // where the game updates its labels.
        boolean[] hecho = {false};
        // Up to 100 checks: the first has no pause, then 99 pauses of 50 ms, just under the 5 s
        // named in the failure message.
        for (int i = 0; i < 100 && !hecho[0]; i++) {
            Thread.sleep(i == 0 ? 0 : 50);
            EventQueue.invokeAndWait(() -> hecho[0] = condicion.getAsBoolean());
        }
        assertTrue("no ocurrió en 5 s", hecho[0]);
    }

    String indicaciones() {
        return app.comentarios.indicaciones.getText();
    }

    /**
     * movimientos is the move-count label text; discos are the expected disc counts on rods 0, 1
     * and 2, in order.
     */
    void cuentas(String movimientos, int... discos) {
        assertEquals(movimientos, app.comentarios.movimientos.getText());
        assertArrayEquals(discos, juego.numDiscos);
    }
}
