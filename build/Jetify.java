// Gives the classes of an AAR built against the support library (the refresh layout kernel) the
// AndroidX names of the classes they use, as Jetifier does in an Android build. Run with ASM on
// the class path: java -cp 'target/jetify/*' build/Jetify.java DIR
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassWriter;
import org.objectweb.asm.commons.ClassRemapper;
import org.objectweb.asm.commons.Remapper;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;

public class Jetify {
    /**
     * Order matters: map stops at the first matching prefix, so the ViewPager entry must stay
     * above the general android/support/v4/view/ entry, or ViewPager would become
     * androidx/core/view/ViewPager. Prefixes without a trailing slash also match nested classes,
     * e.g. RecyclerView$Adapter becomes androidx/recyclerview/widget/RecyclerView$Adapter.
     */
    static final String[][] NAMES = {
            {"android/support/annotation/", "androidx/annotation/"},
            {"android/support/v4/view/ViewPager", "androidx/viewpager/widget/ViewPager"},
            {"android/support/v4/view/", "androidx/core/view/"},
            {"android/support/v4/widget/NestedScrollView", "androidx/core/widget/NestedScrollView"},
            {"android/support/v4/content/", "androidx/core/content/"},
            {"android/support/v7/widget/RecyclerView", "androidx/recyclerview/widget/RecyclerView"},
            {"android/support/design/widget/AppBarLayout", "com/google/android/material/appbar/AppBarLayout"},
            {"android/support/design/widget/CoordinatorLayout", "androidx/coordinatorlayout/widget/CoordinatorLayout"},
    };

    public static void main(String[] args) throws Exception {
        // ClassRemapper sends every internal class name it meets, including those inside
        // descriptors and signatures, through map.
        Remapper remapper = new Remapper() {
            @Override
            public String map(String name) {
                for (String[] pair : NAMES) {
                    if (name.startsWith(pair[0])) {
                        // Keeps the rest of the name after the prefix, e.g.
                        // android/support/v4/content/ContextCompat with prefix
                        // android/support/v4/content/ gives androidx/core/content/ContextCompat.
                        return pair[1] + name.substring(pair[0].length());
                    }
                }
                // Names that match no prefix are kept unchanged.
                return name;
            }
        };
        List<Path> classes;
        // args[0] is required, and the walk descends into subfolders; paths are collected first so
        // no file is rewritten while the walk's stream is still open.
        try (Stream<Path> files = Files.walk(Path.of(args[0]))) {
            classes = files.filter(f -> f.toString().endsWith(".class")).collect(Collectors.toList());
        }
        for (Path file : classes) {
            // With flags 0 the writer computes neither frames nor max stack and keeps the values
            // it reads, which renaming leaves valid.
            ClassWriter writer = new ClassWriter(0);
            new ClassReader(Files.readAllBytes(file)).accept(new ClassRemapper(writer, remapper), 0);
            // Overwrites the class in place; a second run changes nothing, since no mapped name
            // starts with a source prefix.
            Files.write(file, writer.toByteArray());
        }
    }
}
