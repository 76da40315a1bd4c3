/*
 * Steps the game state through 0, 25, 30 and 40, and checks what each change resets: the loading
 * images, the map-load counters, and the session with its load counter. Only the change to 40
 * reaches the observer.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;
import org.junit.jupiter.api.Test;

/** ConnectionState.changeState: what leaving and entering a state resets. */
class GameStateTest {
   @Test
   void changingStateReleasesWhatTheOldOneHeld() {
      List<Integer> told = new ArrayList<>();
      // Records every state the observer is told about, so the list shows which changes were
      // reported.
      client.stateObserver = (state, guard) -> told.add(state);
      client.gameState = 0;
      LoadingAssets.images = new Sprite[] {new Sprite()};
      ConnectionState.changeState(25, (byte) 45);
      assertNull(LoadingAssets.images[0]);

      client.mapLoadStep = 3;
      client.mapLoadProgress = 7;
      ConnectionState.changeState(30, (byte) 45);
      assertEquals(0, client.mapLoadStep);
      assertEquals(0, client.mapLoadProgress);

      Session session = client.gameSession = new Session();
      client.loadCounter = 5;
      ConnectionState.changeState(40, (byte) 45);
      assertTrue(session.isClosed((byte) 0));
      assertEquals(0, client.loadCounter);
      // The list holds only 40, so the changes to 25 and 30 did not call the observer.
      assertEquals(List.of(40), told);
      assertEquals(40, client.gameState * 1271535343);
   }
}
