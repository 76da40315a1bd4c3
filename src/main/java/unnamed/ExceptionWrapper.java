package unnamed;

/** The error wrapper under the name some files call it by. */
public class ExceptionWrapper extends ErrorWrapper {
   /**
    * The constructor is private, so the class cannot be instantiated from outside.
    */
   private ExceptionWrapper() {
      super(null, null);
   }
}
