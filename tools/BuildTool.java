// Build-time steps Maven has no plugin for: unpack AARs, jetify SmartRefreshLayout, run aapt, write R classes.
import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.zip.*;

/**
 * Prepares Android resources and R classes for a plain Java build. main first fills jet, which
 * jetify reads, so this must happen before any unzip; it then unpacks the AARs named in
 * target/aars.txt and test-aars.txt, copies their classes into target/classes or
 * target/test-classes and patches their res files. aapt packages the app and library resources
 * into target/resources.ap_ and writes target/aapt/R.txt, from which an R.java is made for the
 * app's package and each library package. Last comes test_config.properties, naming the manifest,
 * that apk and the app package.
 */
public class BuildTool {
    static final Path T = Paths.get("target");
    /**
     * Matches support names in slash or dot form, e.g. android/support/v4/view/ViewCompat inside
     * the descriptor Landroid/support/v4/view/ViewCompat; where the ; ends the match.
     */
    static final Pattern SUPPORT = Pattern.compile("android[/.]support[/.][\\w/.]+");
    /**
     * Slash-form support name to androidx name, from Jetifier's config; empty until main fills it.
     */
    static Map<String, String> jet = new HashMap<>();

    public static void main(String[] a) throws Exception {
        try (ZipFile z = new ZipFile("target/jetifier-core.jar")) {
            String c = new String(z.getInputStream(z.getEntry("default.generated.config")).readAllBytes(), "UTF-8");
            // Only the text between the "map" and "proGuardMap" keys is scanned, so only the
            // quoted "old": "new" pairs of that section go into jet.
            Matcher m = Pattern.compile("\"([^\"]+)\": \"([^\"]+)\"").matcher(c.substring(c.indexOf("\"map\""), c.indexOf("\"proGuardMap\"")));
            while (m.find()) jet.put(m.group(1), m.group(2));
        }
        // --auto-add-overlay lets resources found only in the extra -S folders added below be
        // added; --output-text-symbols writes R.txt into target/aapt.
        List<String> cmd = new ArrayList<>(Arrays.asList("aapt", "package", "-f", "--auto-add-overlay",
                "-M", "src/main/AndroidManifest.xml", "-S", "src/main/res",
                "-I", "/usr/share/android-framework-res/framework-res.apk", "-J", "target/aapt",
                "-F", "target/resources.ap_", "--output-text-symbols", "target/aapt"));
        Map<String, Path> libs = new LinkedHashMap<>();
        for (String list : new String[] {"aars.txt", "test-aars.txt"})
            for (String aar : read(T.resolve(list)).trim().split(File.pathSeparator)) {
                if (aar.isEmpty()) continue;
                Path d = T.resolve("aars").resolve(Paths.get(aar).getFileName().toString());
                Path out = T.resolve(list.startsWith("test") ? "test-classes" : "classes");
                // An existing folder counts as already unpacked, so class copying and res patching
                // run only on the first build.
                if (!Files.isDirectory(d)) {
                    unzip(Files.newInputStream(Paths.get(aar)), d, false);
                    List<Path> jars = new ArrayList<>(List.of(d.resolve("classes.jar")));
                    if (Files.isDirectory(d.resolve("libs"))) Files.list(d.resolve("libs")).forEach(jars::add);
                    // Only jars of AARs whose path contains scwang90 get their class files
                    // jetified.
                    for (Path j : jars) if (Files.exists(j)) unzip(Files.newInputStream(j), out, aar.contains("scwang90"));
                    if (Files.isDirectory(d.resolve("res"))) Files.walk(d.resolve("res")).filter(Files::isRegularFile).forEach(BuildTool::patch);
                }
                if (Files.isDirectory(d.resolve("res"))) { cmd.add("-S"); cmd.add(d.resolve("res").toString()); }
                Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(read(d.resolve("AndroidManifest.xml")));
                if (m.find() && Files.exists(d.resolve("R.txt"))) libs.put(d.resolve("R.txt").toString(), Paths.get(m.group(1)));
            }
        Files.createDirectories(T.resolve("aapt"));
        Process p = new ProcessBuilder(cmd).inheritIO().start();
        if (p.waitFor() != 0) throw new IllegalStateException("aapt failed");
        // every R class takes its ids from the app's R.txt, the only ids the resource apk has
        Map<String, String> ids = new LinkedHashMap<>();
        for (String l : Files.readAllLines(T.resolve("aapt/R.txt"))) {
            // A line "int id title 0x7f080001" gives key "id title" and value "int title =
            // 0x7f080001"; the limit of 4 keeps an int[] styleable value, spaces and all, in one
            // field.
            String[] f = l.split(" ", 4);
            ids.put(f[1] + " " + f[2], f[0] + " " + f[2] + " = " + f[3]);
        }
        Map<String, Set<String>> byPkg = new TreeMap<>();
        String app = read(Paths.get("src/main/AndroidManifest.xml")).replaceAll("(?s).*?package=\"([^\"]+)\".*", "$1");
        byPkg.put(app, ids.keySet());
        for (Map.Entry<String, Path> e : libs.entrySet())
            for (String l : Files.readAllLines(Paths.get(e.getKey()))) {
                String[] f = l.split(" ", 4);
                // Library values are dropped and lines without four fields skipped; only class and
                // name are kept, to look up in ids.
                if (f.length == 4) byPkg.computeIfAbsent(e.getValue().toString(), k -> new TreeSet<>()).add(f[1] + " " + f[2]);
            }
        Path gen = T.resolve("generated-sources/r");
        for (Map.Entry<String, Set<String>> e : byPkg.entrySet()) {
            Map<String, StringBuilder> types = new TreeMap<>();
            // Names missing from the app's R.txt are left out, and the rest are grouped by class,
            // such as id or layout, in sorted order.
            for (String k : e.getValue())
                if (ids.containsKey(k))
                    types.computeIfAbsent(k.split(" ")[0], t -> new StringBuilder()).append("public static final ").append(ids.get(k)).append(";\n");
            StringBuilder s = new StringBuilder("package " + e.getKey() + ";\npublic final class R {\n");
            types.forEach((t, b) -> s.append("public static final class ").append(t).append(" {\n").append(b).append("}\n"));
            Path f = gen.resolve(e.getKey().replace('.', '/')).resolve("R.java");
            Files.createDirectories(f.getParent());
            byte[] b = s.append("}\n").toString().getBytes("UTF-8");
            if (!Files.exists(f) || !Arrays.equals(b, Files.readAllBytes(f))) Files.write(f, b); // keeps javac's up-to-date check
        }
        Path cfg = T.resolve("test-classes/com/android/tools/test_config.properties");
        Files.createDirectories(cfg.getParent());
        Files.write(cfg, ("android_merged_manifest=" + Paths.get("src/main/AndroidManifest.xml").toAbsolutePath()
                + "\nandroid_resource_apk=" + T.resolve("resources.ap_").toAbsolutePath()
                + "\nandroid_custom_package=" + app + "\n").getBytes("UTF-8"));
    }

    static String read(Path p) throws IOException {
        return new String(Files.readAllBytes(p), "UTF-8");
    }

    static void unzip(InputStream in, Path to, boolean jetify) throws IOException {
        try (ZipInputStream z = new ZipInputStream(in)) {
            for (ZipEntry e; (e = z.getNextEntry()) != null; ) {
                if (e.isDirectory() || e.getName().startsWith("META-INF")) continue;
                Path f = to.resolve(e.getName());
                Files.createDirectories(f.getParent());
                byte[] b = z.readAllBytes();
                Files.write(f, jetify && e.getName().endsWith(".class") ? jetify(b) : b);
            }
        }
    }

    // aapt v1 cannot read some AAR resources as shipped
    static void patch(Path f) {
        try {
            String s = read(f), t = s.replace("<id name=", "<item type=\"id\" name=")
                    .replaceAll("<attr format=\"\\w+\" name=\"android:", "<attr name=\"android:");
            // In layouts, @id/ references become @+id/ so aapt creates ids that are only
            // referenced there; a file is written back only when something changed.
            if (f.getParent().getFileName().toString().startsWith("layout")) t = t.replace("\"@id/", "\"@+id/");
            if (!t.equals(s)) Files.write(f, t.getBytes("UTF-8"));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    // rewrites android.support names in a class file's constant pool to androidx ones
    static byte[] jetify(byte[] b) throws IOException {
        DataInputStream in = new DataInputStream(new ByteArrayInputStream(b));
        ByteArrayOutputStream bo = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(bo);
        // Copies the magic number and versions, then the constant pool count n, whose entries are
        // numbered 1 to n-1.
        out.write(in.readNBytes(8));
        int n = in.readUnsignedShort();
        out.writeShort(n);
        for (int i = 1; i < n; i++) {
            int tag = in.readUnsignedByte();
            out.writeByte(tag);
            // Tag 1 is a UTF-8 constant, the only kind holding names; writeUTF writes the new
            // length when the text changes.
            if (tag == 1) {
                Matcher m = SUPPORT.matcher(in.readUTF());
                StringBuffer s = new StringBuffer();
                while (m.find()) {
                    // Lookups use slash form; a dot-form match gets its androidx name back in
                    // dots, and a name with no entry is kept as is.
                    String v = jet.get(m.group().replace('.', '/'));
                    if (m.group().contains(".") && v != null) v = v.replace('/', '.');
                    m.appendReplacement(s, Matcher.quoteReplacement(v == null ? m.group() : v));
                }
                out.writeUTF(m.appendTail(s).toString());
            } else {
                // Fixed sizes of the other tags: Long and Double 8 bytes, MethodHandle 3, Class,
                // String, MethodType, Module and Package 2, the rest 4.
                int len = tag == 5 || tag == 6 ? 8 : tag == 15 ? 3 : tag == 7 || tag == 8 || tag == 16 || tag == 19 || tag == 20 ? 2 : 4;
                out.write(in.readNBytes(len));
                // Long and Double take two pool slots, so the next index is skipped.
                if (len == 8) i++;
            }
        }
        // Past the pool, names are referred to by pool index, so the rest is copied unchanged.
        out.write(in.readAllBytes());
        return bo.toByteArray();
    }
}
