/*
 * Builds objects by reflection and fills their constructor parameters and @Inject fields with
 * instances of the classes they need, caching one instance per class in each Injector. A call to
 * getInstance goes through resolveInstance, which builds missing instances with createInstance.
 * createInstance picks a constructor and resolves each parameter recursively through instantiate,
 * then resolves @Inject fields through injectFields. Before each nested resolution,
 * registerDependency records edges in the static graph, which every injector and thread shares,
 * and throwIfCircular raises a DependencyException when the new edges close a cycle. A per-thread
 * set of classes in progress adds a second cycle check inside resolveInstance.
 */
package com.dortevik.revelocksdklib.utils.di;

import java.lang.annotation.Annotation;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Dependency injection utilities
 */
public class DependencyGraph {

    /**
     * Adjacency sets keyed by class, where an edge from A to B mostly means A needs B. Edges
     * recorded by every Injector and thread pile up here, and nothing shown removes them;
     * clearInjector leaves them in place.
     */
    private static final Map<Class, Set<Class>> graph = new HashMap<Class, Set<Class>>();

    /**
     * Gives true only when parent has a recorded edge to child; a null parent or an unknown key
     * gives false.
     */
    private static boolean hasDependency(Class parent, Class child) {
        if (parent != null && graph.containsKey(parent)) {
            Set<Class> childrens = graph.get(parent);
            if (childrens != null) {
                return childrens.contains(child);
            }
        }
        return false;
    }

    /**
     * Callers pass the needed type as parent and the class that needs it as child, so the main
     * edge added is child to parent.
     */
    private static void registerDependency(Class parent, Class child, Class grandparent) {
        addEdge(grandparent, parent);
        addEdge(child, parent);

        // Propagate the edge when the grandparent is already reachable
        if (hasDependency(parent, grandparent)) {
            // If the needed type already points at the grandparent, this adds the reverse edge
            // from parent to child, so hasDependency(parent, child) becomes true and
            // throwIfCircular below always throws in this case.
            addEdge(parent, child);
        }

        // Fails when the new edges close a cycle
        throwIfCircular(parent, child, grandparent);
    }

    /**
     * A null parent, as when a top-level request has no grandparent, adds nothing. A key's set is
     * created on first use, and duplicate edges collapse in the HashSet.
     */
    private static void addEdge(Class parent, Class child) {
        if (parent == null) {
            return;
        }
        if (!graph.containsKey(parent)) {
            graph.put(parent, new HashSet<Class>());
        }
        Set<Class> childs = graph.get(parent);
        if (childs == null) {
            return;
        }
        childs.add(child);
    }

    private static void throwIfCircular(Class parent, Class child, Class grandparent) {
        if (hasDependency(parent, child) || parent.equals(grandparent)) {
            // The message comes from a fixed character array and is used at the end as a format
            // string that receives the needing class's name, then the needed type's name.
            char[] chars = new char[52];
            chars[21] = (char) (0xffffede2 ^ 0xffffed87);
            chars[27] = (char) (chars[21] ^ 3);
            chars[32] = (char) (chars[27] ^ 0xa);
            chars[22] = (char) (chars[32] ^ 0xf);
            chars[16] = (char) (chars[22] ^ 0x1a);
            chars[7] = (char) (chars[27] ^ 2);
            chars[36] = (char) (chars[21] ^ 0);
            chars[48] = (char) (chars[22] ^ 0x38);
            chars[25] = (char) (chars[48] ^ 0x3f);
            chars[44] = (char) (chars[48] ^ 0x3a);
            chars[15] = (char) (chars[16] ^ 0x1a);
            chars[49] = (char) (chars[7] ^ 0x41);
            chars[1] = (char) (chars[15] ^ 0x1a);
            chars[47] = (char) (chars[27] ^ 0x46);
            chars[13] = (char) (chars[32] ^ 9);
            chars[11] = (char) (chars[44] ^ 0xf);
            chars[28] = (char) (chars[1] ^ 0x16);
            chars[10] = (char) (chars[28] ^ 0xa);
            chars[8] = (char) (chars[10] ^ 0);
            chars[38] = (char) (chars[48] ^ 0x7b);
            chars[0] = (char) (chars[7] ^ 0x27);
            chars[37] = (char) (chars[28] ^ 0x1c);
            chars[3] = (char) (chars[13] ^ 9);
            chars[20] = (char) (chars[10] ^ 0x11);
            chars[12] = (char) (chars[13] ^ 1);
            chars[9] = (char) (chars[1] ^ 9);
            chars[50] = (char) (chars[36] ^ 0x16);
            chars[35] = (char) (chars[11] ^ 0x1d);
            chars[42] = (char) (chars[20] ^ 0x29);
            chars[2] = (char) (chars[15] ^ 0);
            chars[24] = (char) (chars[42] ^ 0x38);
            chars[33] = (char) (chars[2] ^ 2);
            chars[17] = (char) (chars[11] ^ 0x4e);
            chars[43] = (char) (chars[32] ^ 0x4c);
            chars[30] = (char) (chars[15] ^ 0x43);
            chars[26] = (char) (chars[22] ^ 0x43);
            chars[5] = (char) (chars[2] ^ 0);
            chars[23] = (char) (chars[13] ^ 0x11);
            chars[51] = (char) (chars[9] ^ 0x2d);
            chars[46] = (char) (chars[7] ^ 0);
            chars[39] = (char) (chars[43] ^ 0x7b);
            chars[29] = (char) (chars[32] ^ 0x1e);
            chars[4] = (char) (chars[5] ^ 0xa);
            chars[40] = (char) (chars[32] ^ 0x49);
            chars[41] = (char) (chars[24] ^ 0x16);
            chars[14] = (char) (chars[50] ^ 0x1d);
            chars[45] = (char) (chars[27] ^ 8);
            chars[34] = (char) (chars[21] ^ 0x16);
            chars[19] = (char) (chars[8] ^ 0);
            chars[18] = (char) (chars[48] ^ 0x3f);
            chars[6] = (char) (chars[15] ^ 0x43);
            chars[31] = (char) (chars[37] ^ 0x10);
            String message = new String(chars).intern();

            // Only a non-null grandparent adds the extra text; its own format string takes the
            // grandparent's name and is expanded before the outer format below.
            if (grandparent != null) {
                char[] suffixChars = new char[34];
                suffixChars[15] = (char) (0x78e1 ^ 0x78bc);
                suffixChars[5] = (char) (suffixChars[15] ^ 0x38);
                suffixChars[0] = (char) (suffixChars[15] ^ 0x71);
                suffixChars[8] = (char) (suffixChars[15] ^ 0x35);
                suffixChars[4] = (char) (suffixChars[15] ^ 0x29);
                suffixChars[11] = (char) (suffixChars[15] ^ 0x7d);
                suffixChars[21] = (char) (suffixChars[4] ^ 7);
                suffixChars[12] = (char) (suffixChars[8] ^ 0x33);
                suffixChars[10] = (char) (suffixChars[15] ^ 0x29);
                suffixChars[26] = (char) (suffixChars[5] ^ 0xc);
                suffixChars[29] = (char) (suffixChars[8] ^ 7);
                suffixChars[14] = (char) (suffixChars[0] ^ 0x5f);
                suffixChars[6] = (char) (suffixChars[26] ^ 0x49);
                suffixChars[24] = (char) (suffixChars[10] ^ 7);
                suffixChars[27] = (char) (suffixChars[0] ^ 0x42);
                suffixChars[1] = (char) (suffixChars[10] ^ 0x54);
                suffixChars[32] = (char) (suffixChars[26] ^ 0xc);
                suffixChars[3] = (char) (suffixChars[0] ^ 0x43);
                suffixChars[16] = (char) (suffixChars[12] ^ 0x7b);
                suffixChars[28] = (char) (suffixChars[12] ^ 0x2d);
                suffixChars[20] = (char) (suffixChars[26] ^ 0x1a);
                suffixChars[9] = (char) (suffixChars[0] ^ 0x4d);
                suffixChars[25] = (char) (suffixChars[24] ^ 0x53);
                suffixChars[17] = (char) (suffixChars[10] ^ 0x17);
                suffixChars[13] = (char) (suffixChars[28] ^ 0x53);
                suffixChars[33] = (char) (suffixChars[9] ^ 5);
                suffixChars[18] = (char) (suffixChars[33] ^ 8);
                suffixChars[30] = (char) (suffixChars[25] ^ 0x4c);
                suffixChars[19] = (char) (suffixChars[17] ^ 2);
                suffixChars[22] = (char) (suffixChars[11] ^ 0);
                suffixChars[7] = (char) (suffixChars[10] ^ 0);
                suffixChars[31] = (char) (suffixChars[5] ^ 0x13);
                suffixChars[23] = (char) (suffixChars[27] ^ 7);
                suffixChars[2] = (char) (suffixChars[5] ^ 0xb);
                message = new StringBuilder(message).append(String.format(new String(suffixChars).intern(), grandparent.getName())).toString();
            }

            // DependencyException must be unchecked, since this method declares no throws clause
            // yet throws it.
            throw new DependencyException(String.format(message, child.getName(), parent.getName()));
        }
    }

    /**
     * Injector's constructor is private, so this is how other classes get one. Each call gives an
     * empty, separate instance cache, though every injector shares the static graph.
     */
    public static Injector newInjector() {
        return new Injector();
    }

    /**
     * Writes each graph key to standard output with a fixed separator, then every class it points
     * to, each followed by a fixed delimiter, one key per line. HashMap iteration order is
     * unspecified, so the line order can change between runs.
     */
    public static void printGraph() {
        for (Map.Entry<Class, Set<Class>> entry : graph.entrySet()) {
            char[] separatorChars = new char[5];
            separatorChars[0] = (char) (0xffff852b ^ 0xffff850b);
            separatorChars[4] = (char) (separatorChars[0] ^ 0);
            separatorChars[1] = (char) (separatorChars[4] ^ 0xd);
            separatorChars[3] = (char) (separatorChars[4] ^ 0x1e);
            separatorChars[2] = (char) (separatorChars[0] ^ 0xd);
            System.out.print(entry.getKey().getName().concat(new String(separatorChars).intern()));
            for (Class cls : entry.getValue()) {
                char[] delimiterChars = new char[2];
                delimiterChars[0] = (char) (0xffffa917 ^ 0xffffa93b);
                delimiterChars[1] = (char) (delimiterChars[0] ^ 0xc);
                System.out.print(cls.getName().concat(new String(delimiterChars).intern()));
            }
            System.out.println();
        }
    }

    /**
     * Drops cached instances only; edges already in the static graph stay, so later resolutions
     * are still checked against them.
     */
    public static void clearInjector(Injector injector) {
        injector.clear();
    }

    /**
     * Manages instances spawned through dependency injection
     */
    public static class Injector {

        /**
         * Holds at most one instance per class for this injector and is filled only through bind;
         * bind and clear lock on the map itself.
         */
        private final Map<Class, Object> instances = new HashMap<Class, Object>();

        /**
         * Classes whose creation has started on the current thread but not yet finished.
         */
        private final ThreadLocal<Set<Class>> resolving = new ThreadLocal<Set<Class>>() {
            @Override
            protected Set<Class> initialValue() {
                // Each thread gets its own set, so a class in progress on one thread never counts
                // as a cycle on another.
                return new HashSet<Class>();
            }
        };

        /**
         * Private, so instances come only from DependencyGraph.newInjector.
         */
        private Injector() {
        }

        /**
         * Reached through DependencyGraph.clearInjector; afterwards the next request for any class
         * builds a new object.
         */
        protected void clear() {
            synchronized (instances) {
                instances.clear();
            }
        }

        /**
         * Returns the instance bound to the class, creating it if needed.
         */
        public Object getInstance(Class injectable) {
            // A top-level request has no grandparent, so its first registrations add no
            // grandparent edge.
            return resolveInstance(injectable, null);
        }

        private Object resolveInstance(Class injectable, Class grandparent) {
            if (!instances.containsKey(injectable)) {
                // A class met again while its creation is still in progress closes a cycle
                if (!resolving.get().add(injectable)) {
                    // Parent and grandparent are the same non-null class here, so this call always
                    // throws, and the suffix names that class.
                    throwIfCircular(injectable, injectable, injectable);
                }
                try {
                    // The instance is cached only after constructor injection and field injection
                    // both finish. Until then the graph check and the set of classes in progress
                    // stop a cycle from recursing without end.
                    Object instance = createInstance(injectable, grandparent);
                    bind(injectable, instance);
                } catch (InvocationTargetException ex) {
                    // Failures thrown inside a constructor arrive as InvocationTargetException.
                    // Each checked reflection error is rewrapped as a DependencyException, with
                    // the original kept as its cause.
                    throw new DependencyException(ex.getMessage(), ex);
                } catch (InstantiationException ex) {
                    throw new DependencyException(ex.getMessage(), ex);
                } catch (IllegalAccessException ex) {
                    throw new DependencyException(ex.getMessage(), ex);
                } finally {
                    // Runs on failure too, so a later attempt for the same class on this thread is
                    // not taken for a cycle.
                    resolving.get().remove(injectable);
                }
            }
            return instances.get(injectable);
        }

        private Object createInstance(Class injectable, Class grandparent) throws
                InvocationTargetException, InstantiationException, IllegalAccessException {
            // Classes without the @Injectable annotation are refused; bind is the only way to
            // supply instances of other classes.
            Annotation annotation = injectable.getAnnotation(Injectable.class);
            if (annotation == null) {
                char[] chars = new char[38];
                chars[0] = (char) (0x1fac ^ 0x1f8c);
                chars[4] = (char) (chars[0] ^ 7);
                chars[17] = (char) (chars[0] ^ 0x57);
                chars[20] = (char) (chars[17] ^ 0x1f);
                chars[11] = (char) (chars[0] ^ 0x54);
                chars[3] = (char) (chars[11] ^ 0x1a);
                chars[15] = (char) (chars[3] ^ 0xa);
                chars[23] = (char) (chars[4] ^ 0x49);
                chars[28] = (char) (chars[17] ^ 0x16);
                chars[34] = (char) (chars[20] ^ 4);
                chars[36] = (char) (chars[3] ^ 0x1d);
                chars[26] = (char) (chars[11] ^ 0x17);
                chars[31] = (char) (chars[26] ^ 6);
                chars[19] = (char) (chars[23] ^ 0x1a);
                chars[10] = (char) (chars[26] ^ 0xc);
                chars[5] = (char) (chars[20] ^ 0x1c);
                chars[29] = (char) (chars[3] ^ 0xc);
                chars[25] = (char) (chars[15] ^ 1);
                chars[24] = (char) (chars[29] ^ 8);
                chars[16] = (char) (chars[5] ^ 0x54);
                chars[1] = (char) (chars[34] ^ 5);
                chars[7] = (char) (chars[20] ^ 9);
                chars[14] = (char) (chars[5] ^ 0x11);
                chars[6] = (char) (chars[19] ^ 0x54);
                chars[2] = (char) (chars[17] ^ 4);
                chars[12] = (char) (chars[0] ^ 0x41);
                chars[21] = (char) (chars[29] ^ 0x42);
                chars[27] = (char) (chars[26] ^ 0x17);
                chars[18] = (char) (chars[29] ^ 0xb);
                chars[9] = (char) (chars[7] ^ 0xf);
                chars[35] = (char) (chars[3] ^ 0xf);
                chars[13] = (char) (chars[14] ^ 0x11);
                chars[22] = (char) (chars[9] ^ 0x27);
                chars[37] = (char) (chars[27] ^ 7);
                chars[8] = (char) (chars[12] ^ 0xf);
                chars[33] = (char) (chars[6] ^ 0x43);
                chars[32] = (char) (chars[17] ^ 0x57);
                chars[30] = (char) (chars[37] ^ 0x1f);
                // The message is the class name followed by fixed text.
                String message = injectable.getName().concat(new String(chars).intern());
                throw new DependencyException(message);
            }
            // Null means there are several constructors and none carries @Inject, or the class has
            // no constructors at all.
            Constructor constructor = findInjectableConstructor(injectable);
            if (constructor == null) {
                char[] chars = new char[33];
                chars[8] = (char) (0x4e2c ^ 0x4e4d);
                chars[19] = (char) (chars[8] ^ 8);
                chars[25] = (char) (chars[19] ^ 0x1a);
                chars[17] = (char) (chars[25] ^ 0x12);
                chars[9] = (char) (chars[8] ^ 0x17);
                chars[32] = (char) (chars[19] ^ 0x1b);
                chars[7] = (char) (chars[25] ^ 0x1b);
                chars[4] = (char) (chars[7] ^ 0x4f);
                chars[21] = (char) (chars[4] ^ 7);
                chars[28] = (char) (chars[21] ^ 0x55);
                chars[0] = (char) (chars[32] ^ 0x52);
                chars[2] = (char) (chars[9] ^ 0x19);
                chars[5] = (char) (chars[21] ^ 0x54);
                chars[30] = (char) (chars[4] ^ 0x53);
                chars[10] = (char) (chars[0] ^ 0x45);
                chars[31] = (char) (chars[28] ^ 0x1a);
                chars[1] = (char) (chars[21] ^ 0x44);
                chars[23] = (char) (chars[0] ^ 0x4f);
                chars[26] = (char) (chars[23] ^ 0x1b);
                chars[18] = (char) (chars[19] ^ 5);
                chars[27] = (char) (chars[19] ^ 0x1b);
                chars[11] = (char) (chars[30] ^ 0x54);
                chars[12] = (char) (chars[8] ^ 0);
                chars[6] = (char) (chars[27] ^ 0x52);
                chars[3] = (char) (chars[7] ^ 6);
                chars[13] = (char) (chars[2] ^ 1);
                chars[20] = (char) (chars[9] ^ 0x12);
                chars[24] = (char) (chars[19] ^ 7);
                chars[14] = (char) (chars[2] ^ 0x16);
                chars[16] = (char) (chars[6] ^ 0x56);
                chars[22] = (char) (chars[2] ^ 0xc);
                chars[15] = (char) (chars[5] ^ 0x54);
                chars[29] = (char) (chars[1] ^ 7);
                String message = injectable.getName().concat(new String(chars).intern());
                throw new DependencyException(message);
            }
            // Constructor dependencies are resolved first and fields afterwards, so field
            // injection always works on a fully constructed object.
            Object instance = instantiate(constructor, grandparent);
            injectFields(instance, injectable, grandparent);
            return instance;
        }

        /**
         * Returns the only constructor, or else the one with the @Inject annotation.
         * Returns null if no such constructor can be found.
         */
        private static Constructor findInjectableConstructor(Class injectable) {
            // getConstructors lists public constructors only.
            Constructor constructors[] = injectable.getConstructors();

            // Falls back for classes whose constructors are all non-public. Interfaces, arrays and
            // primitive types have no constructors, so both lists are empty and the method returns
            // null.
            if (constructors.length == 0) {
                // Fall back to non-public constructors
                constructors = injectable.getDeclaredConstructors();
            }

            // A single constructor is used even without @Inject; for example, a class with one
            // public no-argument constructor needs no annotation.
            if (constructors.length == 1) {
                return constructors[0];
            }

            // The constructor array has no defined order, so if several constructors carry
            // @Inject, which one is chosen is unspecified.
            for (Constructor constructor : constructors) {
                if (constructor.getAnnotation(Inject.class) != null) {
                    return constructor;
                }
            }
            return null;
        }

        private Object instantiate(Constructor constructor, Class grandparent) throws
                InvocationTargetException, InstantiationException, IllegalAccessException {
            // Parameter types come in declaration order, so the argument in slot i matches
            // parameter i.
            Class[] dependencies = constructor.getParameterTypes();
            Object[] instance = new Object[dependencies.length];
            Class parent = constructor.getDeclaringClass();

            for (int i = 0; i < dependencies.length; i++) {
                Class child = dependencies[i];
                // Recording the edge and checking for a cycle before recursing makes a loop throw
                // instead of recursing until the stack overflows. The caller's grandparent passes
                // through unchanged here, while injectFields passes the owning class instead.
                registerDependency(child, parent, grandparent);
                instance[i] = resolveInstance(child, grandparent);
            }

            // Needed when the constructor came from the non-public fallback; without it,
            // newInstance fails with IllegalAccessException.
            constructor.setAccessible(true);
            return constructor.newInstance(instance);
        }

        private void injectFields(Object self, Class cls, Class grandparent) throws IllegalAccessException {

            // getDeclaredFields covers this class only, so @Inject fields declared in superclasses
            // are not filled.
            for (Field field : cls.getDeclaredFields()) {

                // Only fields with the @Inject annotation are injected
                if (field.getAnnotation(Inject.class) != null) {

                    Class dependency = field.getType();

                    // Registers relative dependency
                    registerDependency(dependency, cls, grandparent);

                    // The owning class becomes the grandparent for this dependency's own
                    // registrations, which is how a field cycle that leads back to cls is caught.
                    // The object may be a cached one shared with other consumers.
                    Object instance = resolveInstance(dependency, cls);

                    // Everything is in place, injects instance
                    field.setAccessible(true);
                    field.set(self, instance);
                }
            }
        }

        /**
         * Public, so callers can preload or replace the instance for a class; a later bind for the
         * same class overwrites the earlier one.
         */
        public void bind(Class injectable, Object instance) {
            synchronized (instances) {
                instances.put(injectable, instance);
            }
        }

    }

}
