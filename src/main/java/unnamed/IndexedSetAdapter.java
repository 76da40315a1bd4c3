package unnamed;

import com.google.common.collect.Iterators;

import java.util.Iterator;

import net.runelite.api.IndexedObjectSet;

/** Exposes the entries of a render request's set as an IndexedObjectSet. */
class IndexedSetAdapter implements IndexedObjectSet {
   public final RenderRequest delegate;

   /**
    * Looks up the key in the cache's table table.
    */
   public static Object lookup(KeyedCache cache, ByteBuffer key) {
      if (cache == null) {
         cache.remove(key);
      }

      return cache.table.get(key, (byte) -41);
   }

    @Override
    public RenderRequest byIndex(int index) {
        SpriteSet entry = (SpriteSet) delegate.worldEntities.byIndex(index);
        // Empty slots give null; filled slots expose the SpriteSet's world view.
        return entry == null ? null : entry.worldView;
    }

    @Override
    public Iterator iterator() {
        // A lazy view: each element is cast and mapped only when the iterator reaches it.
        return Iterators.transform(delegate.worldEntities.iterator(), entry -> ((SpriteSet) entry).worldView);
    }

    public IndexedSetAdapter(RenderRequest request) {
        delegate = request;
    }
}
