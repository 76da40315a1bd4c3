package unnamed;

/** What a load from an archive gave (ResourceLoader.cache). */
public class ArchiveResult {
}
