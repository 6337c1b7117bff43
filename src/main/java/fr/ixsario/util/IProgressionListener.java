package fr.ixsario.util;

import java.util.EventListener;

/**
 * An interface for classes that wants to listen
 * to an {@link IProgressable} component. 
 *
 */
public interface IProgressionListener extends EventListener {
	
	/**
	 * Called when the progression of an {@link IProgressable} changes
	 * @param progressionSource the source of progression
	 * @param progression the new progression value
	 * @param message a message that can be displayed
	 */
	public void progressionChanged(IProgressable progressionSource, int progression, String message);

}
