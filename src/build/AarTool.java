/*
 * Build helper run by the pom as a single-file program (java AarTool.java ...).
 *  fix <aarsDir>                      rewrites library resources so that Debian's aapt v1 links them
 *  r <R.txt> <aarsDir> <outDir> <app> writes one R class per library package, holding that library's
 *                                     symbols with the app's final ids
 */
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;

/**
 * Dispatches on args[0]: "fix" rewrites the res directory of each entry in args[1], and any other
 * value runs R generation with args[1] to args[4]. Too few arguments end in
 * ArrayIndexOutOfBoundsException.
 */
public class AarTool {
    public static void main(String[] args) throws IOException {
        if (args[0].equals("fix")) {
            // Each entry of the directory is taken as one unpacked library, and entries without a
            // res directory, plain files included, are skipped.
            try (Stream<Path> aars = Files.list(Paths.get(args[1]))) {
                for (Path aar : aars.collect(Collectors.toList())) {
                    Path res = aar.resolve("res");
                    if (Files.isDirectory(res)) fix(res);
                }
            }
        } else {
            r(Paths.get(args[1]), Paths.get(args[2]), Paths.get(args[3]), args[4]);
        }
    }

    /**
     * Captures the number after -v in a qualified directory name, with or without qualifiers after
     * it. For example, "values-v31" gives 31 and "values-night-v29" gives 29.
     */
    static final Pattern VERSIONED = Pattern.compile(".*-v(\\d+)(-.*)?$");
    /**
     * DOTALL lets a macro body span lines, and the lazy .*? stops at the first closing tag, so two
     * macros in one file stay separate.
     */
    static final Pattern MACRO = Pattern.compile("<macro\\s+name=\"([^\"]+)\"\\s*>(.*?)</macro>", Pattern.DOTALL);

    /**
     * Works in two passes over the res subdirectories. The first deletes directories qualified
     * above API 29 and gathers macros from all remaining values directories into one map. The
     * second rewrites every XML file, so a macro reference resolves even when its definition sits
     * in another directory.
     */
    static void fix(Path res) throws IOException {
        List<Path> dirs;
        try (Stream<Path> s = Files.list(res)) { dirs = s.collect(Collectors.toList()); }
        Map<String, String> macros = new HashMap<>();
        for (Path dir : dirs) {
            Matcher m = VERSIONED.matcher(dir.getFileName().toString());
            // "values-v31" is deleted here before it is read, so macros defined only there never
            // enter the map and stay unresolved.
            if (m.matches() && Integer.parseInt(m.group(1)) > 29) { delete(dir); continue; }
            if (!dir.getFileName().toString().startsWith("values")) continue;
            for (Path f : xmlFiles(dir)) {
                // A name defined twice keeps the definition found last in listing order.
                Matcher mm = MACRO.matcher(read(f));
                while (mm.find()) macros.put(mm.group(1), mm.group(2).trim());
            }
        }
        for (Path dir : dirs) {
            // dirs still holds the directories deleted in the first pass, so they are skipped
            // here.
            if (!Files.exists(dir)) continue;
            boolean values = dir.getFileName().toString().startsWith("values");
            for (Path f : xmlFiles(dir)) {
                String s = read(f), t = s;
                if (values) {
                    // Together with the next line, <id name="a"></id> becomes <item type="id"
                    // name="a"/>. A self-closing <id name="a"/> needs only this first step.
                    t = t.replaceAll("<id\\s+name=", "<item type=\"id\" name=");
                    t = t.replaceAll("(<item type=\"id\" name=\"[^\"]*\"\\s*)>\\s*</id>", "$1/>");
                    // This line and the next drop format from attr declarations that name an
                    // android: attribute, whether format comes before or after name. For example,
                    // <attr format="color" name="android:textColor"/> becomes <attr
                    // name="android:textColor"/>.
                    t = t.replaceAll("<attr\\s+format=\"[^\"]*\"(\\s+name=\"android:)", "<attr$1");
                    t = t.replaceAll("(<attr\\s[^>]*?name=\"android:[^\"]*\"[^>]*?)\\s+format=\"[^\"]*\"", "$1");
                    // A dimen whose text ends in % becomes a fraction item. For example, <dimen
                    // name="w">50%</dimen> becomes <item type="dimen" format="fraction"
                    // name="w">50%</item>.
                    t = t.replaceAll("<dimen\\s+name=\"([^\"]+)\">([^<]*%)</dimen>",
                            "<item type=\"dimen\" format=\"fraction\" name=\"$1\">$2</item>");
                    // Macro definitions are removed only after the first pass has collected them.
                    t = MACRO.matcher(t).replaceAll("");
                } else {
                    // In layouts and other non-values files, each attribute value starting with
                    // @id/ becomes @+id/, which declares the id where it is used.
                    t = t.replace("=\"@id/", "=\"@+id/");
                }
                // Declarations and uses of lStar are removed from every file, values or not.
                t = t.replaceAll("<attr\\s+name=\"android:lStar\"\\s*/>", "");
                t = t.replaceAll("\\s+android:lStar=\"[^\"]*\"", "");
                // Repeats substitution so that a macro whose body refers to another macro resolves
                // on the next pass. Unknown names are put back unchanged, so the loop ends after
                // five passes if any remain. quoteReplacement keeps $ and \ in bodies literal.
                for (int pass = 0; pass < 5 && t.contains("@macro/"); pass++) {
                    Matcher mm = Pattern.compile("@macro/([A-Za-z0-9_.]+)").matcher(t);
                    StringBuilder sb = new StringBuilder();
                    while (mm.find()) mm.appendReplacement(sb, Matcher.quoteReplacement(macros.getOrDefault(mm.group(1), mm.group())));
                    mm.appendTail(sb);
                    t = sb.toString();
                }
                // Files whose text did not change are not rewritten.
                if (!t.equals(s)) Files.write(f, t.getBytes(StandardCharsets.UTF_8));
            }
        }
    }

    /**
     * Each R.txt line reads "type kind name value". The split limit of 4 keeps an int[] value such
     * as "{ 0x7f01, 0x7f02 }" in one piece, and the map key is "kind name", for example "id
     * title".
     */
    static void r(Path appR, Path aars, Path out, String appPackage) throws IOException {
        Map<String, String> ids = new HashMap<>();
        for (String line : Files.readAllLines(appR)) {
            String[] p = line.split(" ", 4);
            if (p.length == 4) ids.put(p[1] + " " + p[2], p[3]);
        }
        // TreeMaps sort packages, nested classes and fields, so the generated sources do not
        // depend on listing order.
        Map<String, Map<String, TreeMap<String, String>>> byPackage = new TreeMap<>();
        try (Stream<Path> s = Files.list(aars)) {
            // Libraries that declare the same package share one map, and a later library
            // overwrites a symbol of the same kind and name.
            for (Path aar : s.sorted().collect(Collectors.toList())) {
                Path rtxt = aar.resolve("R.txt"), manifest = aar.resolve("AndroidManifest.xml");
                // A library with no R.txt, an empty R.txt or no manifest adds no symbols.
                if (!Files.exists(rtxt) || Files.size(rtxt) == 0 || !Files.exists(manifest)) continue;
                Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(read(manifest));
                // A library whose package equals the app package gets no R class here.
                if (!m.find() || m.group(1).equals(appPackage)) continue;
                Map<String, TreeMap<String, String>> types = byPackage.computeIfAbsent(m.group(1), k -> new TreeMap<>());
                for (String line : Files.readAllLines(rtxt)) {
                    String[] p = line.split(" ", 4);
                    if (p.length < 4) continue;
                    String key = p[1] + " " + p[2], value = ids.get(key);
                    // For example, styleable "Foo_android_lStar" is looked up as "Foo_lStar" when
                    // the app's R.txt has no entry for the first name.
                    if (value == null && p[2].endsWith("_android_lStar"))
                        value = ids.get(p[1] + " " + p[2].replace("_android_lStar", "_lStar"));
                    // Symbols missing from the app's R.txt are left out of the library's class.
                    if (value == null) continue;
                    // Stores the library's Java type with the app's value, for example "int
                    // 0x7f010001".
                    types.computeIfAbsent(p[1], k -> new TreeMap<>()).put(p[2], p[0] + " " + value);
                }
            }
        }
        for (Map.Entry<String, Map<String, TreeMap<String, String>>> e : byPackage.entrySet()) {
            StringBuilder sb = new StringBuilder("package " + e.getKey() + ";\n\npublic final class R {\n");
            for (Map.Entry<String, TreeMap<String, String>> t : e.getValue().entrySet()) {
                sb.append("  public static final class ").append(t.getKey()).append(" {\n");
                for (Map.Entry<String, String> f : t.getValue().entrySet()) {
                    // tv[0] is the Java type and tv[1] the value. An int[] value gets "new int[] "
                    // in front, so "{ 1, 2 }" becomes an array creation expression.
                    String[] tv = f.getValue().split(" ", 2);
                    sb.append("    public static final ").append(tv[0]).append(' ').append(f.getKey())
                      .append(" = ").append(tv[0].equals("int[]") ? "new int[] " : "").append(tv[1]).append(";\n");
                }
                sb.append("  }\n");
            }
            sb.append("}\n");
            // Package dots become directories, so "com.example.lib" is written to
            // out/com/example/lib/R.java.
            Path file = out.resolve(e.getKey().replace('.', '/')).resolve("R.java");
            Files.createDirectories(file.getParent());
            Files.write(file, sb.toString().getBytes(StandardCharsets.UTF_8));
        }
    }

    static List<Path> xmlFiles(Path dir) throws IOException {
        try (Stream<Path> s = Files.list(dir)) {
            // Only direct children ending in .xml are returned; subdirectories are not searched.
            return s.filter(p -> p.toString().endsWith(".xml")).collect(Collectors.toList());
        }
    }

    static String read(Path p) throws IOException { return new String(Files.readAllBytes(p), StandardCharsets.UTF_8); }

    static void delete(Path dir) throws IOException {
        try (Stream<Path> s = Files.walk(dir)) {
            // Reverse order puts each path before the directory that contains it, so "a/b/c" is
            // deleted before "a/b" and then "a", and no directory is still non-empty when it is
            // deleted.
            for (Path p : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(p);
        }
    }
}
