import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * Build step (run by exec-maven-plugin in generate-sources): opens the AARs that
 * dependency:copy-dependencies put in target/aars, puts their classes on the class path
 * (the test AARs that Robolectric brings on the test class path), and runs Debian's aapt over
 * src/main/res and the AARs' resources. It writes target/resources.ap_ and the library R classes;
 * the two R classes that the source tree holds are kept as committed.
 * Arguments: project dir, framework-res.apk, resources.ap_ to write.
 */
public class AarResources {
    /** AARs on the test class path only (brought by Robolectric). */
    static final String[] TEST_AARS = {"androidx.test."};
    /** Resource folders go dependents first: the first -S wins where two define one name. */
    static final String[] RES_ORDER = {"com.google.android.material.", "androidx.appcompat.appcompat-1",
            "androidx.appcompat.appcompat-resources-", "com.github.bumptech.", "androidx.fragment.", "androidx.activity.",
            "androidx.recyclerview.", "androidx.cardview.", "androidx.coordinatorlayout.", "androidx.drawerlayout.",
            "androidx.transition.", "androidx.vectordrawable.vectordrawable-animated-", "androidx.vectordrawable.", "androidx.core."};
    static final String[] COMMITTED_R = {"com/galvotor/barfiangasht/R.java", "androidx/recyclerview/R.java"};

    public static void main(String[] args) throws Exception {
        Path project = Path.of(args[0]);
        Path target = project.resolve("target");
        Path aars = target.resolve("aars");
        Path classes = target.resolve("classes");
        Path testClasses = target.resolve("test-classes");
        Path gen = target.resolve("generated-sources/aapt");
        List<Path> resDirs = new ArrayList<>();
        List<String> packages = new ArrayList<>();
        List<Path> files;
        try (Stream<Path> s = Files.list(aars)) {
            files = s.filter(p -> p.toString().endsWith(".aar")).sorted(Comparator.comparingInt(AarResources::rank)
                    .thenComparing(Path::toString)).toList();
        }
        for (Path aar : files) {
            String name = aar.getFileName().toString();
            Path out = aars.resolve(name.substring(0, name.length() - 4));
            unzip(Files.newInputStream(aar), out);
            boolean test = false;
            for (String t : TEST_AARS) test |= name.startsWith(t);
            Path jar = out.resolve("classes.jar");
            if (Files.exists(jar)) unzip(Files.newInputStream(jar), test ? testClasses : classes);
            Path res = out.resolve("res");
            if (test || !Files.isDirectory(res)) continue;
            resDirs.add(res);
            Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(Files.readString(out.resolve("AndroidManifest.xml")));
            if (m.find() && !packages.contains(m.group(1))) packages.add(m.group(1));
        }
        Files.createDirectories(gen);
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay",
                "-M", project.resolve("src/main/AndroidManifest.xml").toString(), "-I", args[1],
                "-S", project.resolve("src/main/res").toString()));
        for (Path r : resDirs) {
            cmd.add("-S");
            cmd.add(r.toString());
        }
        cmd.addAll(List.of("-F", args[2], "-J", gen.toString(), "--extra-packages", String.join(":", packages)));
        Process p = new ProcessBuilder(cmd).inheritIO().start();
        if (p.waitFor() != 0) throw new IllegalStateException("aapt failed");
        for (String r : COMMITTED_R) Files.deleteIfExists(gen.resolve(r));
    }

    static int rank(Path aar) {
        String name = aar.getFileName().toString();
        for (int i = 0; i < RES_ORDER.length; i++) if (name.startsWith(RES_ORDER[i])) return i;
        return RES_ORDER.length;
    }

    static void unzip(InputStream in, Path dir) throws IOException {
        try (ZipInputStream zip = new ZipInputStream(in)) {
            for (ZipEntry e; (e = zip.getNextEntry()) != null; ) {
                Path to = dir.resolve(e.getName()).normalize();
                if (!to.startsWith(dir) || e.isDirectory()) continue;
                Files.createDirectories(to.getParent());
                Files.copy(zip, to, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }
}
