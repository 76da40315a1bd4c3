package unnamed;

/** What the start records about the running client: a hash of its signers and a runtime flag. */
public class ConfigValues {
   int signerHash;
   int runtimeFlag;
}
