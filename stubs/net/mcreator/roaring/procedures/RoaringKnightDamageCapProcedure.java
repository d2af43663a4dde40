// Stand-in for the target mod's damage cap, subscribed to LivingHurtEvent: a hit on the Roaring Knight is capped
// at 30, or at 20 while its persistent data isBusy is true.
package net.mcreator.roaring.procedures;

import net.mcreator.roaring.entity.RoaringKnightEntity;
import net.minecraftforge.event.entity.living.LivingHurtEvent;

public class RoaringKnightDamageCapProcedure {
    public static void onKnightHurt(LivingHurtEvent event) {
        if (event.getEntity() instanceof RoaringKnightEntity knight) {
            event.setAmount(Math.min(event.getAmount(), knight.getPersistentData().m_128471_("isBusy") ? 20.0F : 30.0F));
        }
    }
}
