// Stand-in for Forge's MinecraftForge.EVENT_BUS, carrying the one event the target mod subscribes to.
package net.minecraftforge.common;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;

import net.minecraftforge.event.entity.living.LivingHurtEvent;

public final class MinecraftForge {
    public static final EventBus EVENT_BUS = new EventBus();

    private MinecraftForge() {
    }

    public static final class EventBus {
        private final List<Consumer<LivingHurtEvent>> listeners = new CopyOnWriteArrayList<>();

        public void addListener(Consumer<LivingHurtEvent> listener) {
            listeners.add(listener);
        }

        /**
         * Listeners run in the order they were added, with no priorities or cancellation, unlike
         * Forge's bus.
         */
        public void post(LivingHurtEvent event) {
            listeners.forEach(listener -> listener.accept(event));
        }
    }
}
