/*
 * Stand-in for the plug-in host that loads the client: it takes the client's events through its
 * callbacks and prints each one in a line.
 */
package host;

import net.runelite.api.hooks.Callbacks;

public class Host implements Callbacks {
	@Override
	public void post(Object event) {
		System.out.println("host: " + event.getClass().getSimpleName());
	}
}
