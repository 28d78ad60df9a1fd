/*
 * Interface with no methods; TransitionController implements it.
 */
package H;

public interface TransitionBridge {
}
