// Stands in for the game's InventoryPlayer: keeps the cursor stack and a settable armor value.
package unnamed;

public class InventoryPlayer
{
    public ItemStack itemStack;
    public int armorValue;

    public void setItemStack(ItemStack stack)
    {
        itemStack = stack;
    }

    public int getTotalArmorValue()
    {
        return armorValue;
    }

    public void updateInventory()
    {
    }
}
