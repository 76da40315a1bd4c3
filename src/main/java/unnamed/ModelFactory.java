/*
 * Pushes a model-present flag onto a shared integer stack and stores the model in one of two
 * static slots, and builds new PlaceholderSource objects scaled from a parent's width and height.
 * Instances only carry a scene context plus shade and tint values.
 */
package unnamed;

public final class ModelFactory {

    static boolean enabled = false;
    int shadeX;
    int shadeY;
    int shadeZ;
    final SceneContext sceneContext;
    int tint;
    public static final int MAX_MODELS = 23;
    public static final int BUFFER_SIZE = 4096;
    static AssertionFlags cache;

    static void pushModel(PlaceholderSource arg0, boolean arg1, int arg2) {
        try {
            if (arg0 != null) {
                if (arg2 >= 56937401) {
                    throw new IllegalStateException();
                }
                // A non-null model pushes 1 after moving the shared stack pointer; arg1 then
                // chooses the slot: ClientState3.model when true, ClientInfo.model otherwise.
                Registers.intStack[(StackCounter.stackPointer -= 1793120611) * 327716789 - 1] = 1;
                if (arg1) {
                    if (arg2 >= 56937401) {
                        throw new IllegalStateException();
                    }

                    ClientState3.model = arg0;
                } else {
                    ClientInfo.model = arg0;
                }
            } else {
                // A null model pushes 0 and leaves both slots unchanged.
                Registers.intStack[(StackCounter.stackPointer -= 1793120611) * 327716789 - 1] = 0;
            }
        } catch (RuntimeException re) {
            throw ExceptionWrapper.wrap(re, "lr.au(" + ')');
        }
    }

    public static boolean isMobVisible(Mob arg0) {
        return arg0.visible;
    }

    static PlaceholderSource createScaledModel(int arg0, PlaceholderSource arg1, int arg2, int arg3, int arg4, int arg5, int arg6, float[] arg7, int arg8) {
        try {
            PlaceholderSource mdl = new PlaceholderSource();
            mdl.key = -530909857 * arg0;
            mdl.parentGroup = -1601929789 * arg1.group;
            mdl.flags = 1657618603 * arg2;
            mdl.ready = true;
            mdl.offsetX = -1747850943 * arg3;
            mdl.offsetY = arg4 * -1356647925;
            mdl.offsetZ = arg5 * -1384270729;
            mdl.rotation = arg6 * -500921095;
            // arg7 needs at least four factors: entries 0 and 2 scale the parent width, 1 and 3
            // its height, each truncated to int, so width 100 with factor 0.5 gives 50.
            mdl.scaledWidth = (int) (-1946208531 * arg1.width * arg7[0]) * -1005032755;
            mdl.scaledHeight = (int) (arg1.height * -905446999 * arg7[1]) * -752065015;
            mdl.scaledDepth = (int) (-1946208531 * arg1.width * arg7[2]) * 1403700735;
            mdl.scaledExtra = (int) (-905446999 * arg1.height * arg7[3]) * 449174585;

            return mdl;
        } catch (RuntimeException re) {
            throw ExceptionWrapper.wrap(re, "lr.av(" + ')');
        }
    }

    ModelFactory(SceneContext arg0) {
        sceneContext = arg0;
    }
}
