/*
 * Checks LateMixinLoader from three sides. getMixins lists a mixin for each loaded mod it targets;
 * each listed mixin in the config's package carries @Mixin on the right class, with @Inject
 * handlers whose signatures match their targets; and each handler cancels its CallbackInfo. The
 * mixins' class files are read with ASM because the Mixin annotations sit in invisibleAnnotations,
 * which reflection does not return. value and declared look up annotation values and methods by
 * name.
 */
package mw.leidcool.mwhud;

import static org.junit.jupiter.api.Assertions.*;

import java.io.InputStream;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Scanner;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import mw.leidcool.mwhud.mixin.BotaniaHUDHandlerMixin;
import mw.leidcool.mwhud.mixin.TConHealthBarMixin;

import org.junit.jupiter.api.Test;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.Opcodes;
import org.objectweb.asm.Type;
import org.objectweb.asm.tree.AnnotationNode;
import org.objectweb.asm.tree.ClassNode;
import org.objectweb.asm.tree.MethodNode;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import tconstruct.armor.ArmorProxyClient;
import vazkii.botania.client.core.handler.HUDHandler;

class LateMixinLoaderTest {
    private static final String BOTANIA = "Botania";
    private static final String TINKERS = "TConstruct";

    private final LateMixinLoader loader = new LateMixinLoader();

    @Test
    void mixinsFollowTheLoadedMods() {
        final String botania = BotaniaHUDHandlerMixin.class.getSimpleName();
        final String tinkers = TConHealthBarMixin.class.getSimpleName();
        // Names come back in a fixed order, Botania's first, even when the input is a HashSet.
        assertEquals(Collections.emptyList(), loader.getMixins(Collections.<String>emptySet()));
        assertEquals(Arrays.asList(botania), loader.getMixins(Collections.singleton(BOTANIA)));
        assertEquals(Arrays.asList(tinkers), loader.getMixins(Collections.singleton(TINKERS)));
        assertEquals(Arrays.asList(botania, tinkers), loader.getMixins(new HashSet<String>(Arrays.asList(BOTANIA, TINKERS))));
    }

    @Test
    void configPackageHoldsEachMixinOnItsTargetWithMatchingHandlers() throws Exception {
        // The config name is resolved from the classpath root.
        final InputStream config = getClass().getResourceAsStream("/" + loader.getMixinConfig());
        assertNotNull(config);
        final Matcher mixinPackage = Pattern.compile("\"package\"\\s*:\\s*\"([^\"]+)\"")
                .matcher(new Scanner(config, "UTF-8").useDelimiter("\\A").next());
        assertTrue(mixinPackage.find());

        final Map<Class<?>, Class<?>> targets = new HashMap<Class<?>, Class<?>>();
        targets.put(BotaniaHUDHandlerMixin.class, HUDHandler.class);
        targets.put(TConHealthBarMixin.class, ArmorProxyClient.class);
        for (String name : loader.getMixins(new HashSet<String>(Arrays.asList(BOTANIA, TINKERS)))) {
            // The loader returns simple names, so each one is joined to the config's package to
            // load the class.
            final Class<?> mixin = Class.forName(mixinPackage.group(1) + "." + name);
            final Class<?> target = targets.get(mixin);
            final ClassNode node = new ClassNode();
            // SKIP_CODE leaves out method bodies; only annotations and descriptors are needed.
            new ClassReader(mixin.getName()).accept(node, ClassReader.SKIP_CODE);
            assertEquals(Collections.singletonList(Type.getType(target)), value(node.invisibleAnnotations, Mixin.class, "value"));

            for (MethodNode handler : node.methods) {
                final List<?> injected = value(handler.invisibleAnnotations, Inject.class, "method");
                if (injected == null) continue;
                final String method = (String) injected.get(0);
                // An @Inject target given with a descriptor, such as name(args)return, is cut at
                // the bracket to the bare name.
                final Method targetMethod = declared(target, method.contains("(") ? method.substring(0, method.indexOf('(')) : method);
                // Mixin needs the target's arguments then CallbackInfo, and the same static-ness.
                final Type[] arguments = Type.getArgumentTypes(handler.desc);
                assertEquals(Type.getType(CallbackInfo.class), arguments[arguments.length - 1]);
                // All handler arguments but the last must equal the target's, in order.
                assertArrayEquals(Type.getArgumentTypes(targetMethod), Arrays.copyOf(arguments, arguments.length - 1));
                assertEquals(Modifier.isStatic(targetMethod.getModifiers()), (handler.access & Opcodes.ACC_STATIC) != 0);
            }
        }
    }

    @Test
    void handlersCancelTheirCallbacks() throws Exception {
        final BotaniaHUDHandlerMixin botania = new BotaniaHUDHandlerMixin();
        // The second argument marks the callback cancellable, so the handler is allowed to cancel
        // it.
        final CallbackInfo manaBar = new CallbackInfo("renderManaInvBar", true);
        botania.renderManaInvBar(null, false, 0, 0, manaBar);
        assertTrue(manaBar.isCancelled());
        final CallbackInfo drawScreen = new CallbackInfo("onDrawScreenPre", true);
        botania.onDrawScreenPre(null, drawScreen);
        assertTrue(drawScreen.isCancelled());

        final Method handler = declared(TConHealthBarMixin.class, "disableHealthbar");
        // setAccessible lets the test call disableHealthbar whatever its access modifier.
        handler.setAccessible(true);
        final CallbackInfo healthBar = new CallbackInfo("renderHealthbar", true);
        handler.invoke(new TConHealthBarMixin(), null, healthBar);
        assertTrue(healthBar.isCancelled());
    }

    private static List<?> value(List<AnnotationNode> annotations, Class<?> type, String name) {
        if (annotations == null) return null;
        for (AnnotationNode annotation : annotations) {
            if (annotation.desc.equals(Type.getDescriptor(type))) {
                // ASM keeps an annotation's values as a flat list of name then value, so the value
                // sits right after its name.
                return (List<?>) annotation.values.get(annotation.values.indexOf(name) + 1);
            }
        }
        // Returns null when the list is absent or holds no annotation of that type; the caller
        // treats null as a method without @Inject.
        return null;
    }

    private static Method declared(Class<?> owner, String name) {
        for (Method method : owner.getDeclaredMethods()) {
            if (method.getName().equals(name)) return method;
        }
        // The first declared method with the name is used; a missing one fails the test at once.
        throw new AssertionError(owner.getName() + " has no method " + name);
    }
}
