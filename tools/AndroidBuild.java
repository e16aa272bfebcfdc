// The project's Android build step, run by Maven (exec-maven-plugin, generate-sources) as a single-file program:
//   java tools/AndroidBuild.java <project dir> <generated R dir> <build dir>
// 1. unzips each AAR's classes.jar and libs/*.jar into target/classes (test-only AARs: target/test-classes);
// 2. copies each AAR's res/ to target/lib-res, rewritten for Debian's aapt1 (see ../shared/BUILD.md);
// 3. links src/main/res with them (aapt package) into target/resources.ap_ and the app's R.java;
// 4. writes an R for each library package whose inner classes extend the app's;
// 5. writes com/android/tools/test_config.properties so that Robolectric finds the linked resources.
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.security.MessageDigest;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

/**
 * Builds the app's Android resources and library classes so plain Maven and Robolectric can use
 * them, and skips everything when a hash of the inputs matches the saved stamp. The main method
 * runs the steps in order and calls the helpers. The static fields are state shared between steps:
 * `framework` must be filled from the aapt dump before `rewrite` runs, because `known` reads it.
 * Every macro must be gathered into `macros` across all libraries before any file is rewritten.
 * The stamp is written last, so a run that fails part way is redone in full next time.
 */
public class AndroidBuild {
    /**
     * Used for the app's R path, as the superclass package of every generated library R, and as
     * the custom package in the Robolectric config.
     */
    static final String APP = "ru.valbelia.spclub";
    static final String FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk";
    static Path base, target, genR;
    /**
     * Holds "type/name" entries such as "attr/textColor" taken from the framework dump; if the
     * dump yields nothing, every android: reference counts as unknown and gets stripped.
     */
    static Set<String> framework = new HashSet<>();
    /**
     * Maps a macro name to its trimmed body, merged over all libraries; a name defined twice keeps
     * the last one read.
     */
    static Map<String, String> macros = new HashMap<>();

    public static void main(String[] args) throws Exception {
        base = Paths.get(args[0]).toAbsolutePath();
        genR = Paths.get(args[1]).toAbsolutePath();
        target = Paths.get(args[2]).toAbsolutePath();
        List<Path> main = list(target.resolve("aar"));
        Set<String> mainNames = main.stream().map(p -> p.getFileName().toString()).collect(Collectors.toSet());
        // Test-only AARs are the ones under aar-all whose file name is not also under aar.
        List<Path> test = list(target.resolve("aar-all")).stream()
                .filter(p -> !mainNames.contains(p.getFileName().toString())).collect(Collectors.toList());
        Path manifest = base.resolve("src/main/AndroidManifest.xml");
        Path res = base.resolve("src/main/res"), assets = base.resolve("src/main/assets");

        MessageDigest md = MessageDigest.getInstance("SHA-256");
        // AARs are hashed by file name and size only, as lines like "name.aar:12345", so a
        // same-size replacement is not detected.
        for (Path p : concat(main, test)) md.update((p.getFileName() + ":" + Files.size(p) + "\n").getBytes());
        // The script itself is hashed, so editing it forces a rebuild; files are sorted so the
        // digest does not depend on walk order.
        for (Path p : List.of(manifest, res, assets, base.resolve("tools/AndroidBuild.java")))
            if (Files.exists(p)) try (Stream<Path> s = Files.walk(p)) {
                for (Path f : s.filter(Files::isRegularFile).sorted().collect(Collectors.toList())) {
                    md.update(f.toString().getBytes());
                    md.update(Files.readAllBytes(f));
                }
            }
        String stamp = HexFormat.of().formatHex(md.digest());
        Path stampFile = target.resolve("android-build.stamp");
        Path appR = genR.resolve(APP.replace('.', '/') + "/R.java");
        // Requiring classes/androidx as well covers a target/classes that was cleaned while the
        // stamp survived.
        if (Files.exists(stampFile) && Files.readString(stampFile).equals(stamp) && Files.exists(appR)
                && Files.exists(target.resolve("classes/androidx"))) {
            System.out.println("android resources and AAR classes are up to date");
            return;
        }

        for (Path aar : main) extractClasses(aar, target.resolve("classes"));
        for (Path aar : test) extractClasses(aar, target.resolve("test-classes"));

        // stderr is merged into stdout so it is read in one pass; the output is read to EOF
        // without checking the exit code.
        Process dump = new ProcessBuilder("aapt", "dump", "resources", FRAMEWORK).redirectErrorStream(true).start();
        Matcher fm = Pattern.compile("android:(\\w+/[\\w.]+):").matcher(new String(dump.getInputStream().readAllBytes()));
        while (fm.find()) framework.add(fm.group(1));

        Path libRes = target.resolve("lib-res"), mergedAssets = target.resolve("assets");
        // Output trees are wiped first so files from libraries or packages dropped since the last
        // run do not linger.
        deleteTree(libRes);
        deleteTree(mergedAssets);
        deleteTree(genR);
        Files.createDirectories(mergedAssets);
        // App assets are copied before AAR assets, and AAR assets overwrite any file with the same
        // path.
        if (Files.exists(assets)) copyTree(assets, mergedAssets);
        Map<String, Path> resDirs = new LinkedHashMap<>();
        Map<String, String> packages = new TreeMap<>();
        Map<String, List<String>> deps = new HashMap<>();
        for (Path aar : main) {
            // The base name keys resDirs and deps and is the value in packages, so all three refer
            // to one AAR.
            String name = aar.getFileName().toString().replaceAll("\\.aar$", "");
            Path dir = libRes.resolve(name);
            try (ZipFile z = new ZipFile(aar.toFile())) {
                for (ZipEntry e : Collections.list(z.entries())) {
                    if (e.isDirectory()) continue;
                    String n = e.getName();
                    if (n.equals("AndroidManifest.xml")) {
                        Matcher m = Pattern.compile("package=\"([\\w.]+)\"").matcher(new String(z.getInputStream(e).readAllBytes()));
                        if (m.find()) packages.put(m.group(1), name);
                    } else if (n.startsWith("res/") || n.startsWith("assets/")) {
                        // substring(7) drops the leading "assets/" so library assets merge at the
                        // top of the assets directory.
                        Path out = n.startsWith("res/") ? dir.resolve(n) : mergedAssets.resolve(n.substring(7));
                        Files.createDirectories(out.getParent());
                        Files.copy(z.getInputStream(e), out, StandardCopyOption.REPLACE_EXISTING);
                    }
                }
            }
            Path pom = aar.resolveSibling(name + ".pom");
            List<String> ds = new ArrayList<>();
            if (Files.exists(pom)) {
                Matcher m = Pattern.compile("<artifactId>([^<]+)</artifactId>").matcher(
                        Files.readString(pom).replaceAll("(?s)<parent>.*?</parent>|<exclusions>.*?</exclusions>", ""));
                // The first match is skipped because it is the POM's own artifactId; each later
                // one is a dependency.
                if (m.find()) while (m.find()) ds.add(m.group(1));
            }
            deps.put(name, ds);
            if (Files.isDirectory(dir.resolve("res"))) resDirs.put(name, dir.resolve("res"));
        }
        // All macros are collected before any rewrite, so a macro defined in one library resolves
        // in another.
        for (Path dir : resDirs.values()) collectMacros(dir);
        for (Path dir : resDirs.values()) rewrite(dir);

        // dependents before their dependencies: with aapt the first -S wins
        Map<String, String> byArtifact = new HashMap<>();
        // Strips the version suffix so POM artifactIds match AAR names, for example
        // "core-ktx-1.9.0" becomes "core-ktx"; dependencies with no AAR here are ignored by visit.
        for (String n : deps.keySet()) byArtifact.put(n.replaceAll("-\\d[^-]*(-.*)?$", ""), n);
        List<String> order = new ArrayList<>();
        Set<String> seen = new HashSet<>();
        // The sorted start order makes the result repeatable; visit adds dependencies before
        // dependents, and reversing puts dependents first.
        for (String n : new TreeSet<>(deps.keySet())) visit(n, deps, byArtifact, seen, order);
        Collections.reverse(order);

        Files.createDirectories(genR);
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay",
                "--no-version-vectors", "-M", manifest.toString(), "-I", FRAMEWORK, "-J", genR.toString(),
                "-F", target.resolve("resources.ap_").toString(), "-A", mergedAssets.toString(), "-S", res.toString()));
        // The app's own res comes first on the command line, so it overrides every library.
        for (String n : order) if (resDirs.containsKey(n)) { cmd.add("-S"); cmd.add(resDirs.get(n).toString()); }
        Process p = new ProcessBuilder(cmd).inheritIO().start();
        // Throwing here leaves the stamp unwritten, so the next build retries.
        if (p.waitFor() != 0) throw new IllegalStateException("aapt package failed");

        // Removing final lets the generated library R classes extend the app's inner classes.
        String r = Files.readString(appR).replace("public static final class", "public static class");
        Files.writeString(appR, r);
        Matcher cm = Pattern.compile("public static class (\\w+) \\{").matcher(r);
        List<String> kinds = new ArrayList<>();
        while (cm.find()) kinds.add(cm.group(1));
        // Each library package gets an R whose inner classes inherit every field of the app's R,
        // so library code using its own R sees the ids from the single linked table.
        for (String pkg : packages.keySet()) {
            if (pkg.equals(APP) || pkg.equals("ru.ok.android.sdk")) continue; // the latter is the project's own R
            StringBuilder sb = new StringBuilder("package " + pkg + ";\n\npublic final class R {\n");
            for (String k : kinds) sb.append("    public static class ").append(k).append(" extends ")
                    .append(APP).append(".R.").append(k).append(" {}\n");
            Path out = genR.resolve(pkg.replace('.', '/') + "/R.java");
            Files.createDirectories(out.getParent());
            Files.writeString(out, sb.append("}\n").toString());
        }

        Path config = target.resolve("test-classes/com/android/tools/test_config.properties");
        Files.createDirectories(config.getParent());
        Files.writeString(config, "android_merged_manifest=" + manifest + "\nandroid_merged_assets=" + mergedAssets
                + "\nandroid_resource_apk=" + target.resolve("resources.ap_") + "\nandroid_custom_package=" + APP + "\n");
        // Written only after every earlier step succeeded.
        Files.writeString(stampFile, stamp);
    }

    /**
     * Depth-first post-order: a node is added after its dependencies, and `seen` stops repeats and
     * cycles.
     */
    static void visit(String n, Map<String, List<String>> deps, Map<String, String> byArtifact, Set<String> seen,
                      List<String> order) {
        if (!seen.add(n)) return;
        for (String a : deps.getOrDefault(n, List.of())) {
            String d = byArtifact.get(a);
            if (d != null) visit(d, deps, byArtifact, seen, order);
        }
        order.add(n);
    }

    static void extractClasses(Path aar, Path out) throws IOException {
        try (ZipFile z = new ZipFile(aar.toFile())) {
            // Only the top-level classes.jar and jars directly under libs/ are unpacked.
            for (ZipEntry e : Collections.list(z.entries()))
                if (e.getName().equals("classes.jar") || e.getName().matches("libs/[^/]+\\.jar"))
                    unjar(z.getInputStream(e), out);
        }
    }

    static void unjar(InputStream in, Path out) throws IOException {
        ZipInputStream zin = new ZipInputStream(in);
        for (ZipEntry e; (e = zin.getNextEntry()) != null; ) {
            String n = e.getName();
            // Since && binds tighter than ||, directories are skipped, and so is META-INF content
            // except service files and .kotlin_module files.
            if (e.isDirectory() || n.startsWith("META-INF/") && !n.startsWith("META-INF/services/")
                    && !n.endsWith(".kotlin_module")) continue;
            Path f = out.resolve(n);
            Files.createDirectories(f.getParent());
            byte[] data = zin.readAllBytes();
            // Service files from several jars are merged by appending new content not already
            // present; other entries are overwritten, so the last jar unpacked wins.
            if (n.startsWith("META-INF/services/") && Files.exists(f)) {
                String old = Files.readString(f);
                String add = new String(data, StandardCharsets.UTF_8);
                if (!old.contains(add.trim())) Files.writeString(f, old + "\n" + add);
            } else Files.write(f, data);
        }
    }

    static void collectMacros(Path res) throws IOException {
        for (Path f : xmlFiles(res)) {
            // Only macro bodies with no '<' in them are matched.
            Matcher m = Pattern.compile("<macro name=\"([\\w.]+)\">([^<]*)</macro>").matcher(Files.readString(f));
            while (m.find()) macros.put(m.group(1), m.group(2).trim());
        }
    }

    /**
     * Matches an API qualifier such as "-v31" in "drawable-v31"; rewrite deletes folders above 29
     * and keeps "values-v21".
     */
    static final Pattern VERSIONED = Pattern.compile("-v(\\d+)(-|$)");
    /**
     * Group 1 is the optional type; a reference without one, like ?android:textColor, is looked up
     * as an attr.
     */
    static final Pattern ANDROID_REF = Pattern.compile("[?@]android:(?:(\\w+)/)?([\\w.]+)");

    static boolean known(String type, String name) {
        return framework.contains((type == null ? "attr" : type) + "/" + name);
    }

    /**
     * True as soon as any android: reference in the text is missing from the framework dump.
     */
    static boolean refsMissing(String text) {
        Matcher m = ANDROID_REF.matcher(text);
        while (m.find()) if (!known(m.group(1), m.group(2))) return true;
        return false;
    }

    static void rewrite(Path res) throws IOException {
        try (DirectoryStream<Path> dirs = Files.newDirectoryStream(res)) {
            for (Path d : dirs) {
                Matcher v = VERSIONED.matcher(d.getFileName().toString());
                if (v.find() && Integer.parseInt(v.group(1)) > 29) deleteTree(d);
            }
        }
        for (Path f : xmlFiles(res)) {
            String s = Files.readString(f), o = s;
            boolean values = f.getParent().getFileName().toString().startsWith("values");
            // Macro references are replaced with their literal text and the definitions are then
            // removed.
            for (Map.Entry<String, String> m : macros.entrySet()) s = s.replace("@macro/" + m.getKey(), m.getValue());
            s = s.replaceAll("<macro name=\"[\\w.]+\">[^<]*</macro>", "");
            if (values) {
                // Turns id and percentage-dimen declarations into generic item forms, so an input
                // like 50% becomes a fraction item.
                s = s.replaceAll("<id name=\"([\\w.]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>");
                s = s.replaceAll("<dimen name=\"([\\w.]+)\">([-\\d.]+%)</dimen>",
                        "<item type=\"dimen\" format=\"fraction\" name=\"$1\">$2</item>");
                s = s.replaceAll("(?s)<overlayable\\b.*?</overlayable>", "");
                // Redeclared framework attrs become bare references if the framework has them and
                // are dropped otherwise; lStar is renamed to a local float attr.
                s = replace(s, Pattern.compile("(?s)<attr\\b[^>]*?\\bname=\"android:(\\w+)\"[^>]*?(/>|>.*?</attr>)"), m -> {
                    if (m.group(1).equals("lStar")) return "<attr name=\"android_lStar\" format=\"float\"/>";
                    return known("attr", m.group(1)) ? "<attr name=\"android:" + m.group(1) + "\"/>" : "";
                });
                s = replace(s, Pattern.compile("(?s)<item name=\"android:(\\w+)\"[^>]*>.*?</item>"),
                        m -> known("attr", m.group(1)) ? m.group() : "");
                // Drops any leaf element, one with no child tags, whose text refers to an unknown
                // framework resource.
                s = replace(s, Pattern.compile("(?s)<(\\w+)\\b[^>]*>[^<]*</\\1>"),
                        m -> refsMissing(m.group()) ? "" : m.group());
            } else {
                // In non-values XML, an android: attribute is kept only if the framework defines
                // it and its value has no unknown reference.
                s = replace(s, Pattern.compile("\\s+android:(\\w+)=\"[^\"]*\""),
                        m -> known("attr", m.group(1)) && !refsMissing(m.group()) ? m.group() : "");
                s = replace(s, Pattern.compile("\\s+[\\w:]+=\"[?@]android:[^\"]*\""),
                        m -> refsMissing(m.group()) ? "" : m.group());
                // Layout references are rewritten to declaring form, so an id first used in a
                // layout is created.
                if (f.getParent().getFileName().toString().startsWith("layout")) s = s.replace("\"@id/", "\"@+id/");
            }
            // Files are written only when changed.
            if (!s.equals(o)) Files.writeString(f, s);
        }
    }

    interface Fn { String apply(Matcher m); }

    static String replace(String s, Pattern p, Fn fn) {
        Matcher m = p.matcher(s);
        StringBuilder sb = new StringBuilder();
        while (m.find()) m.appendReplacement(sb, Matcher.quoteReplacement(fn.apply(m)));
        return m.appendTail(sb).toString();
    }

    static List<Path> xmlFiles(Path dir) throws IOException {
        try (Stream<Path> s = Files.walk(dir)) {
            // Walks recursively and keeps every path ending in .xml, in every qualifier folder.
            return s.filter(p -> p.toString().endsWith(".xml")).collect(Collectors.toList());
        }
    }

    static List<Path> list(Path dir) throws IOException {
        // A missing directory gives an empty list; sorting keeps the AAR order stable across runs.
        if (!Files.isDirectory(dir)) return new ArrayList<>();
        try (Stream<Path> s = Files.list(dir)) {
            return s.filter(p -> p.toString().endsWith(".aar")).sorted().collect(Collectors.toList());
        }
    }

    static <T> List<T> concat(List<T> a, List<T> b) {
        List<T> r = new ArrayList<>(a);
        r.addAll(b);
        return r;
    }

    static void copyTree(Path from, Path to) throws IOException {
        try (Stream<Path> s = Files.walk(from)) {
            for (Path p : s.filter(Files::isRegularFile).collect(Collectors.toList())) {
                Path out = to.resolve(from.relativize(p).toString());
                Files.createDirectories(out.getParent());
                Files.copy(p, out, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    static void deleteTree(Path dir) throws IOException {
        if (!Files.exists(dir)) return;
        try (Stream<Path> s = Files.walk(dir)) {
            // Reverse order visits children before their parent directories, so each directory is
            // empty when deleted.
            for (Path p : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(p);
        }
    }
}
