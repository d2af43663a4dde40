// Stand-in for Forge's game class loader (ModLauncher): made the JVM's system class loader with
// -Djava.system.class.loader=host.GameClassLoader, it loads the classes of the class-path folders and of the
// mod roots in -Dforge.mods (folders or jars, as Forge's mods folder) itself and passes their bytes through the
// real Mixin transformer, started with the mod's mixin config. Jars on the class path stay with the parent. On
// the DEDICATED_SERVER dist the client packages are refused, as a dedicated server has none of them.
package host;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.Arrays;
import java.util.stream.Stream;

import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.Mixins;
import org.spongepowered.asm.mixin.transformer.IMixinTransformer;

public class GameClassLoader extends URLClassLoader {
    private static final boolean DEDICATED_SERVER = "DEDICATED_SERVER".equals(System.getProperty("forge.dist"));
    private static IMixinTransformer transformer;

    static {
        registerAsParallelCapable();
    }

    public GameClassLoader(ClassLoader parent) {
        super(roots(), parent);
    }

    private static URL[] roots() {
        String[] classPath = System.getProperty("java.class.path").split(File.pathSeparator);
        String[] mods = System.getProperty("forge.mods", "").split(File.pathSeparator);
        return Stream.concat(Arrays.stream(classPath).filter(entry -> new File(entry).isDirectory()),
                Arrays.stream(mods).filter(entry -> !entry.isEmpty())).map(GameClassLoader::url).toArray(URL[]::new);
    }

    private static URL url(String root) {
        try {
            return new File(root).toURI().toURL();
        } catch (MalformedURLException e) {
            throw new IllegalArgumentException(root, e);
        }
    }

    @Override
    protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
        if (DEDICATED_SERVER && (name.startsWith("net.minecraft.client.") || name.startsWith("net.minecraftforge.client."))) {
            throw new ClassNotFoundException(name + " (client class on a dedicated server)");
        }
        synchronized (getClassLoadingLock(name)) {
            Class<?> loaded = findLoadedClass(name);
            if (loaded == null && !name.startsWith("host.GameClassLoader") && !name.startsWith("host.MixinHostService")
                    && findResource(name.replace('.', '/') + ".class") != null) {
                loaded = findClass(name);
            }
            return loaded != null ? loaded : super.loadClass(name, resolve);
        }
    }

    @Override
    protected Class<?> findClass(String name) throws ClassNotFoundException {
        if (transformer == null) {
            MixinBootstrap.init();
            Mixins.addConfiguration("roaring_configs.mixins.json");
            transformer = MixinHostService.transformerFactory.createTransformer();
        }
        URL resource = findResource(name.replace('.', '/') + ".class");
        byte[] bytes = transformer.transformClassBytes(name, name, resource == null ? null : read(resource));
        if (bytes == null) {
            throw new ClassNotFoundException(name);
        }
        return defineClass(name, bytes, 0, bytes.length);
    }

    private static byte[] read(URL resource) {
        try (InputStream in = resource.openStream()) {
            return in.readAllBytes();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    @Override
    public URL getResource(String name) {
        URL own = findResource(name);
        return own != null ? own : super.getResource(name);
    }
}
