// Stands in for the game's CompoundTag: a map from names to values.
package unnamed;

import java.util.HashMap;

public class CompoundTag extends HashMap<String, Object>
{
}
