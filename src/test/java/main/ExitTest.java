package main;

import static org.junit.Assert.*;

import app.ui.ConfirmScreen;
import app.ui.MenuScreen;
import core.Host;
import org.junit.Test;
import org.microemu.MIDletBridge;
import platform.Dispatcher;

// Ending the program hands the device back to the emulator, so this runs in a JVM of its own.
public class ExitTest {

 @Test
 public void exitAsksCancelReturnsAndOkEndsTheProgram(){
  Host.boot();
  GameMIDlet midlet=new GameMIDlet();
  midlet.canvas.tick();
  Host.key(Host.UP);
  Host.key(Host.FIRE);
  assertTrue(ScreenManager.top() instanceof ConfirmScreen);
  Host.key(Host.RIGHT_SOFT);
  Host.tick(1);
  assertTrue(ScreenManager.top() instanceof MenuScreen);
  Host.key(Host.UP);
  Host.key(Host.FIRE);
  assertNotNull(MIDletBridge.getMIDletContext());
  Host.key(Host.FIRE);
  assertNull(MIDletBridge.getMIDletContext());
  assertNull(Dispatcher.player);
 }

}
