package unnamed;

/** Holds the actor the text editors act for (TextEditor.setContext). */
public class ContextHolder {
   /**
    * Static, so every text editor shares this one context; it is null until something assigns it.
    */
   static Context context;
}
