// Build helper (JDK only), run by exec-maven-plugin with the single-file launcher.
//   aapt    project=DIR aars=LIST androidAll=JAR [maxResSdk=29]
//           unpacks every AAR, puts its classes in target/classes, rewrites aapt2-only resource syntax for
//           Debian's aapt v1, links app + stub + AAR resources in one run (R.java, target/resources.ap_) and
//           writes each AAR package's R class from its R.txt.
//   classes project=DIR aars=LIST exclude=LIST out=DIR
//           puts the classes of the AARs in LIST but not in exclude (test-only AARs) into out.
import java.io.*;
import java.lang.reflect.*;
import java.net.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

/**
 * Every method is static and reads the fields set in main, so main must fill opts, project and
 * target before it calls any other method.
 */
public class AndroidResources {
    static final String FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk";
    static Map<String, String> opts = new HashMap<>();
    static Path project, target;

    public static void main(String[] args) throws Exception {
        // Index 0 is the mode ("aapt" or "classes"), so options start at index 1; an argument
        // without '=' makes indexOf return -1 and substring throw.
        for (int i = 1; i < args.length; i++) {
            int eq = args[i].indexOf('=');
            opts.put(args[i].substring(0, eq), args[i].substring(eq + 1));
        }
        project = Paths.get(opts.get("project"));
        target = project.resolve("target");
        List<Path> aars = readList(opts.get("aars"));
        // The classes mode only copies classes of the listed AARs that are not in the exclude
        // list; it does no resource work.
        if (args[0].equals("classes")) {
            Set<Path> exclude = new HashSet<>(readList(opts.get("exclude")));
            for (Path aar : aars) if (!exclude.contains(aar)) extractClasses(unpack(aar), Paths.get(opts.get("out")));
            return;
        }
        // With the default of 99, only -vNN resource directories above 99 are deleted by rewrite.
        int maxSdk = Integer.parseInt(opts.getOrDefault("maxResSdk", "99"));
        List<Path> dirs = new ArrayList<>();
        for (Path aar : aars) dirs.add(unpack(aar));
        // Classes are extracted on every run, while the unpack and rewrite steps are each guarded
        // by their own marker file.
        for (Path d : dirs) extractClasses(d, target.resolve("classes"));
        Map<String, String> macros = new HashMap<>();
        // Macros from all AARs go into one map before any rewrite, so one AAR's @macro reference
        // can resolve to another's definition; for a duplicate name the AAR listed later wins.
        for (Path d : dirs) collectMacros(d.resolve("res"), macros);
        // The .rewritten marker keeps a second build from rewriting files that were already edited
        // in place.
        for (Path d : dirs) if (!Files.exists(d.resolve(".rewritten"))) {
            rewrite(d.resolve("res"), maxSdk, macros);
            Files.write(d.resolve(".rewritten"), new byte[0]);
        }
        Path ext = frameworkExt(Paths.get(opts.get("androidAll")));
        link(dirs, ext);
    }

    static List<Path> readList(String file) throws IOException {
        // A null or missing list file gives an empty list rather than an error.
        if (file == null || !Files.exists(Paths.get(file))) return new ArrayList<>();
        String s = new String(Files.readAllBytes(Paths.get(file)), StandardCharsets.UTF_8).trim();
        List<Path> out = new ArrayList<>();
        // Entries are separated by the platform path separator (':' on Unix), and empty entries
        // are dropped.
        for (String p : s.split(File.pathSeparator)) if (!p.isEmpty()) out.add(Paths.get(p));
        return out;
    }

    static Path unpack(Path aar) throws IOException {
        String name = aar.getFileName().toString().replaceAll("\\.aar$", "");
        Path dir = target.resolve("aar").resolve(name);
        // The marker is written only after unzip finishes, so an interrupted unpack is redone on
        // the next run.
        if (Files.exists(dir.resolve(".unpacked"))) return dir;
        unzip(aar, dir, e -> true);
        Files.write(dir.resolve(".unpacked"), new byte[0]);
        return dir;
    }

    interface Filter { boolean take(String entry); }

    static void unzip(Path zip, Path dir, Filter filter) throws IOException {
        try (ZipInputStream in = new ZipInputStream(Files.newInputStream(zip))) {
            for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                if (e.isDirectory() || !filter.take(e.getName())) continue;
                Path out = dir.resolve(e.getName()).normalize();
                // Entries whose normalized path leaves dir (for example "../x") are skipped, so
                // every write stays under dir.
                if (!out.startsWith(dir)) continue;
                Files.createDirectories(out.getParent());
                Files.copy(in, out, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    static void extractClasses(Path aarDir, Path out) throws IOException {
        List<Path> jars = new ArrayList<>();
        if (Files.exists(aarDir.resolve("classes.jar"))) jars.add(aarDir.resolve("classes.jar"));
        if (Files.isDirectory(aarDir.resolve("libs")))
            try (Stream<Path> s = Files.list(aarDir.resolve("libs"))) { s.filter(p -> p.toString().endsWith(".jar")).forEach(jars::add); }
        // The plain copy must come first: it creates the package directories, and jetify then
        // overwrites the com/scwang classes there with rewritten copies.
        for (Path jar : jars) unzip(jar, out, e -> e.endsWith(".class"));
        for (Path jar : jars) jetify(jar, out);
    }

    /** Support-library names that SmartRefreshLayout's classes still use, and their AndroidX homes (what Jetifier does). */
    static final String[][] JETIFY = {
        {"android/support/annotation/", "androidx/annotation/"},
        {"android/support/design/widget/AppBarLayout", "com/google/android/material/appbar/AppBarLayout"},
        {"android/support/design/widget/CoordinatorLayout", "androidx/coordinatorlayout/widget/CoordinatorLayout"},
        {"android/support/v4/content/", "androidx/core/content/"},
        {"android/support/v4/view/ViewPager", "androidx/viewpager/widget/ViewPager"},
        {"android/support/v4/view/", "androidx/core/view/"},
        {"android/support/v4/widget/", "androidx/core/widget/"},
        {"android/support/v7/widget/RecyclerView", "androidx/recyclerview/widget/RecyclerView"},
    };

    /** Rewrites the support-library names in the constant pools of a jar's com/scwang classes. */
    static void jetify(Path jar, Path out) throws IOException {
        try (ZipInputStream in = new ZipInputStream(Files.newInputStream(jar))) {
            for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                // Only com/scwang classes are rewritten; the other classes keep the bytes copied
                // by unzip.
                if (!e.getName().startsWith("com/scwang/") || !e.getName().endsWith(".class")) continue;
                Files.write(out.resolve(e.getName()), rewriteConstantPool(in.readAllBytes()));
            }
        }
    }

    /**
     * Follows the class-file layout: magic and version (two ints), the constant-pool count, then
     * the entries. Only UTF-8 entries change, so a new string length shifts no index the rest of
     * the class uses.
     */
    static byte[] rewriteConstantPool(byte[] c) throws IOException {
        DataInputStream in = new DataInputStream(new ByteArrayInputStream(c));
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(bytes);
        out.writeInt(in.readInt());
        out.writeInt(in.readInt());
        int count = in.readUnsignedShort();
        out.writeShort(count);
        // Pool indices start at 1, so count is one more than the number of slots.
        for (int i = 1; i < count; i++) {
            int tag = in.readUnsignedByte();
            out.writeByte(tag);
            int size;
            switch (tag) {
                case 1:
                    String text = in.readUTF();
                    // The mappings are applied in array order, so the ViewPager entry has to come
                    // before the general v4/view prefix; for example
                    // "android/support/v4/view/ViewPager" becomes
                    // "androidx/viewpager/widget/ViewPager", which the later prefix no longer
                    // matches.
                    for (String[] m : JETIFY) text = text.replace(m[0], m[1]);
                    out.writeUTF(text);
                    continue;
                // Long and double entries take two pool slots, so the index skips one extra.
                case 5: case 6: size = 8; i++; break;
                case 3: case 4: case 9: case 10: case 11: case 12: case 17: case 18: size = 4; break;
                case 15: size = 3; break;
                // The tags not listed (class, string, method type, module, package) carry one
                // 2-byte index.
                default: size = 2;
            }
            byte[] b = new byte[size];
            in.readFully(b);
            out.write(b);
        }
        // Everything after the pool (flags, fields, methods, attributes) is copied unchanged.
        in.transferTo(out);
        return bytes.toByteArray();
    }

    static List<Path> xmlFiles(Path res) throws IOException {
        // A missing res directory gives no files; otherwise the walk covers every subdirectory.
        if (!Files.isDirectory(res)) return new ArrayList<>();
        try (Stream<Path> s = Files.walk(res)) { return s.filter(p -> p.toString().endsWith(".xml")).collect(Collectors.toList()); }
    }

    /**
     * Matches only macros with plain text bodies; a body containing a tag is not matched.
     */
    static final Pattern MACRO = Pattern.compile("<macro\\s+name=\"([^\"]+)\"\\s*>([^<]*)</macro>");

    static void collectMacros(Path res, Map<String, String> macros) throws IOException {
        for (Path p : xmlFiles(res)) {
            // Macros are only looked for in values* directories.
            if (!p.getParent().getFileName().toString().startsWith("values")) continue;
            Matcher m = MACRO.matcher(read(p));
            while (m.find()) macros.put(m.group(1), m.group(2).trim());
        }
    }

    /**
     * For example, with maxSdk 29 "values-v31" and "values-night-v31" are deleted, while
     * "values-v29" and "drawable-v21" are kept.
     */
    static final Pattern VERSION = Pattern.compile("-v(\\d+)(-|$)");
    static final Pattern ID_TAG = Pattern.compile("<id\\s+name=\"([^\"]+)\"\\s*(/>|>\\s*</id>)");
    static final Pattern ANDROID_ATTR_FORMAT = Pattern.compile("<attr\\s+(?:format=\"[^\"]*\"\\s+)?(name=\"android:[^\"]+\")(?:\\s+format=\"[^\"]*\")?");
    static final Pattern FRACTION = Pattern.compile("<dimen\\s+name=\"([^\"]+)\"\\s*>\\s*([-0-9.]+%p?)\\s*</dimen>");
    static final Pattern ID_REF = Pattern.compile("@\\+?id/([A-Za-z0-9_.]+)");
    static final Pattern DECLARED_ID = Pattern.compile("<item\\s+(?:type=\"id\"\\s+name=\"([^\"]+)\"|name=\"([^\"]+)\"\\s+type=\"id\")");

    static void rewrite(Path res, int maxSdk, Map<String, String> macros) throws IOException {
        if (!Files.isDirectory(res)) return;
        try (Stream<Path> s = Files.list(res)) {
            for (Path d : s.collect(Collectors.toList())) {
                Matcher m = VERSION.matcher(d.getFileName().toString());
                if (m.find() && Integer.parseInt(m.group(1)) > maxSdk) deleteTree(d);
            }
        }
        Set<String> ids = new TreeSet<>(), declared = new HashSet<>();
        for (Path p : xmlFiles(res)) {
            String text = read(p), orig = text;
            boolean values = p.getParent().getFileName().toString().startsWith("values");
            if (values) {
                // For example, <id name="a"/> or <id name="a"></id> becomes <item type="id"
                // name="a"/>.
                text = ID_TAG.matcher(text).replaceAll("<item type=\"id\" name=\"$1\"/>");
                // Drops the format from <attr> entries that name an android: attr, in either
                // attribute order.
                text = ANDROID_ATTR_FORMAT.matcher(text).replaceAll("<attr $1");
                // For example, <dimen name="w">50%p</dimen> becomes <item name="w" type="dimen"
                // format="fraction">50%p</item>.
                text = FRACTION.matcher(text).replaceAll("<item name=\"$1\" type=\"dimen\" format=\"fraction\">$2</item>");
                text = MACRO.matcher(text).replaceAll("");
                // Ids declared in values files are recorded in both attribute orders, after the id
                // tags were turned into items.
                Matcher dm = DECLARED_ID.matcher(text);
                while (dm.find()) declared.add(dm.group(1) != null ? dm.group(1) : dm.group(2));
            }
            // Unknown macro names become "@null"; quoteReplacement keeps any '$' or '\' in a
            // macro's value literal.
            if (text.contains("@macro/")) {
                Matcher mm = Pattern.compile("@macro/([A-Za-z0-9_.]+)").matcher(text);
                StringBuffer sb = new StringBuffer();
                while (mm.find()) mm.appendReplacement(sb, Matcher.quoteReplacement(macros.getOrDefault(mm.group(1), "@null")));
                mm.appendTail(sb);
                text = sb.toString();
            }
            // Collects every @id/ and @+id/ reference from every XML file, layouts included; the
            // sorted set makes the generated file's order stable.
            Matcher im = ID_REF.matcher(text);
            while (im.find()) ids.add(im.group(1));
            // Only files that actually changed are written back.
            if (!text.equals(orig)) Files.write(p, text.getBytes(StandardCharsets.UTF_8));
        }
        // Each id that is referenced but not declared in this res directory gets an <item
        // type="id"> in a new values file.
        ids.removeAll(declared);
        if (!ids.isEmpty()) {
            StringBuilder sb = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n");
            for (String id : ids) sb.append("  <item type=\"id\" name=\"").append(id).append("\"/>\n");
            Files.createDirectories(res.resolve("values"));
            Files.write(res.resolve("values/aapt1_declared_ids.xml"), sb.append("</resources>\n").toString().getBytes(StandardCharsets.UTF_8));
        }
    }

    /** An apk of package "android" that declares the public attrs android-all has and API 29's framework-res lacks. */
    static Path frameworkExt(Path androidAll) throws Exception {
        Path dir = target.resolve("aar/framework-ext"), apk = dir.resolve("framework-ext.apk");
        // The apk is built once and reused while it exists under target.
        if (Files.exists(apk)) return apk;
        Set<String> known = new HashSet<>();
        // Collects the attr names framework-res already defines from the aapt dump output.
        Matcher m = Pattern.compile("android:attr/([A-Za-z0-9_]+):").matcher(run(true, "aapt", "dump", "resources", FRAMEWORK));
        while (m.find()) known.add(m.group(1));
        StringBuilder sb = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n");
        // A null parent loader means android.R$attr is loaded from the android-all jar, and false
        // means it is not initialized.
        try (URLClassLoader loader = new URLClassLoader(new URL[] {androidAll.toUri().toURL()}, null)) {
            for (Field f : Class.forName("android.R$attr", false, loader).getFields()) {
                int id = f.getInt(null);
                // Keeps only attrs framework-res lacks whose id has 0x0101 as its top 16 bits; for
                // example 0x01010000 passes, 0x7f010000 does not.
                if (known.contains(f.getName()) || (id >>> 16) != 0x0101) continue;
                sb.append("  <attr name=\"").append(f.getName()).append("\" format=\"reference|color|boolean|dimension|float|integer|string|fraction\"/>\n");
                // The <public> line gives each attr the same id it has in android-all.
                sb.append("  <public type=\"attr\" name=\"").append(f.getName()).append("\" id=\"0x").append(Integer.toHexString(id)).append("\"/>\n");
            }
        }
        Files.createDirectories(dir.resolve("res/values"));
        Files.write(dir.resolve("res/values/attrs.xml"), sb.append("</resources>\n").toString().getBytes(StandardCharsets.UTF_8));
        Files.write(dir.resolve("AndroidManifest.xml"), "<manifest xmlns:android=\"http://schemas.android.com/apk/res/android\" package=\"android\"/>\n".getBytes(StandardCharsets.UTF_8));
        run(false, "aapt", "package", "-f", "-x", "-M", dir.resolve("AndroidManifest.xml").toString(), "-S", dir.resolve("res").toString(), "-F", apk.toString());
        return apk;
    }

    static void link(List<Path> aarDirs, Path ext) throws Exception {
        Path rDir = target.resolve("generated-sources/r"), symbols = target.resolve("aar/app-symbols");
        // Clearing the output removes R classes of packages that are no longer listed.
        deleteTree(rDir);
        Files.createDirectories(rDir);
        Files.createDirectories(symbols);
        List<String> cmd = new ArrayList<>(Arrays.asList("aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-crunch",
                "-M", project.resolve("src/main/AndroidManifest.xml").toString(), "-I", FRAMEWORK, "-I", ext.toString()));
        List<Path> resDirs = new ArrayList<>();
        resDirs.add(project.resolve("src/main/res"));
        resDirs.add(project.resolve("stubs/res"));
        for (Path d : aarDirs) resDirs.add(d.resolve("res"));
        // Missing res directories are left out. aapt prefers the earliest -S directory when
        // resources clash, so the app's res comes before the stubs and the AARs.
        for (Path r : resDirs) if (Files.isDirectory(r)) { cmd.add("-S"); cmd.add(r.toString()); }
        if (Files.isDirectory(project.resolve("src/main/assets"))) { cmd.add("-A"); cmd.add(project.resolve("src/main/assets").toString()); }
        cmd.addAll(Arrays.asList("--output-text-symbols", symbols.toString(), "-J", rDir.toString(), "-F", target.resolve("resources.ap_").toString()));
        run(false, cmd.toArray(new String[0]));

        Map<String, String> values = new HashMap<>();
        for (String line : Files.readAllLines(symbols.resolve("R.txt"))) {
            // The limit of 4 keeps an array value whole in p[3]; for example "int string app_name
            // 0x7f0b0001" gets the key "string app_name".
            String[] p = line.split(" ", 4);
            if (p.length == 4) values.put(p[1] + " " + p[2], line);
        }
        String appPackage = manifestPackage(project.resolve("src/main/AndroidManifest.xml"));
        Map<String, Set<String>> packages = new TreeMap<>();
        for (Path d : aarDirs) {
            if (!Files.exists(d.resolve("R.txt")) || !Files.exists(d.resolve("AndroidManifest.xml"))) continue;
            String pkg = manifestPackage(d.resolve("AndroidManifest.xml"));
            // The app's own R.java is already written by aapt through -J, so its package is
            // skipped here.
            if (pkg == null || pkg.equals(appPackage)) continue;
            // AARs that share a package merge their keys into one set.
            Set<String> keys = packages.computeIfAbsent(pkg, k -> new LinkedHashSet<>());
            for (String line : Files.readAllLines(d.resolve("R.txt"))) {
                String[] p = line.split(" ", 4);
                if (p.length == 4) keys.add(p[1] + " " + p[2]);
            }
        }
        // stand-in libraries with resources in stubs/res name their packages in stubs/res-packages.txt
        Path stubPackages = project.resolve("stubs/res-packages.txt");
        if (Files.exists(stubPackages))
            for (String pkg : Files.readAllLines(stubPackages)) if (!pkg.isBlank()) packages.put(pkg.trim(), values.keySet());
        // Values come from the app link's R.txt, not from each AAR's own, so the R classes hold
        // the ids that are in resources.ap_.
        for (Map.Entry<String, Set<String>> e : packages.entrySet()) writeR(rDir, e.getKey(), e.getValue(), values);
    }

    static void writeR(Path rDir, String pkg, Set<String> keys, Map<String, String> values) throws IOException {
        Map<String, StringBuilder> types = new TreeMap<>();
        for (String key : new TreeSet<>(keys)) {
            String line = values.get(key);
            // Keys that the app link did not produce are left out of the class.
            if (line == null) continue;
            String[] p = line.split(" ", 4);
            // For example, "int[] styleable Foo { 0x7f010001 }" becomes "public static final int[]
            // Foo = { 0x7f010001 };".
            String decl = p[0].equals("int[]")
                    ? "    public static final int[] " + p[2] + " = " + p[3] + ";\n"
                    : "    public static final int " + p[2] + " = " + p[3] + ";\n";
            // The TreeMap keeps the nested type classes (attr, id, string and so on) in sorted
            // order.
            types.computeIfAbsent(p[1], k -> new StringBuilder()).append(decl);
        }
        StringBuilder sb = new StringBuilder("package " + pkg + ";\n\npublic final class R {\n");
        for (Map.Entry<String, StringBuilder> t : types.entrySet())
            sb.append("  public static final class ").append(t.getKey()).append(" {\n").append(t.getValue()).append("  }\n");
        Path out = rDir.resolve(pkg.replace('.', '/')).resolve("R.java");
        Files.createDirectories(out.getParent());
        Files.write(out, sb.append("}\n").toString().getBytes(StandardCharsets.UTF_8));
    }

    static String manifestPackage(Path manifest) throws IOException {
        Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(read(manifest));
        // Takes the first package attribute in the text, or null when there is none.
        return m.find() ? m.group(1) : null;
    }

    static String read(Path p) throws IOException { return new String(Files.readAllBytes(p), StandardCharsets.UTF_8); }

    static void deleteTree(Path p) throws IOException {
        if (!Files.exists(p)) return;
        try (Stream<Path> s = Files.walk(p)) {
            // Reverse order puts children before their parent, so each directory is already empty
            // when it is deleted.
            for (Path f : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(f);
        }
    }

    static String run(boolean capture, String... cmd) throws Exception {
        // Stderr is merged into stdout, and all output is read before waitFor, so the process
        // cannot stall on a full pipe.
        ProcessBuilder pb = new ProcessBuilder(cmd).redirectErrorStream(true);
        Process proc = pb.start();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        proc.getInputStream().transferTo(out);
        int rc = proc.waitFor();
        String text = out.toString(StandardCharsets.UTF_8);
        // Without capture the output is echoed at once; with capture it is echoed only when the
        // command fails.
        if (!capture && !text.isBlank()) System.out.print(text);
        if (rc != 0) {
            if (capture) System.out.print(text);
            // The message names the first two arguments, so cmd needs at least two elements.
            throw new IllegalStateException(cmd[0] + " " + cmd[1] + " failed with exit code " + rc);
        }
        return text;
    }
}
