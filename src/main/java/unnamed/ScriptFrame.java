package unnamed;

/** A frame of the script machine: its position, entry count, the frame it called and the call that started it. */
public class ScriptFrame {
   int pc;
   int entryCount;
   ScriptFrame callee;
   ScriptFrame invocation;
   /**
    * The values the frame was started with. Null until set.
    */
   Object[] arguments;
}
