// Build step run by Maven in generate-sources (JDK only): puts the AARs' classes on the class path,
// merges the AAR manifests into the app's, stages the app's resources for aapt v1, runs aapt to
// make R, and writes Robolectric's test config.
import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.zip.*;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;
import org.w3c.dom.*;

public class Prep {
    static final String FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk";
    static final String ANDROID_NS = "http://schemas.android.com/apk/res/android";

    /**
     * The single argument is the project folder, and target must already hold cp-compile.txt and
     * cp-test.txt. Each step needs the one before it: the manifest is merged in memory while the
     * AARs unpack and is written only after the last AAR, then the app's resources are staged,
     * then aapt reads both, and the config names aapt's outputs.
     */
    public static void main(String[] args) throws Exception {
        Path base = Paths.get(args[0]).toAbsolutePath();
        Path target = base.resolve("target");
        // Only entries of the test class path are walked below; the compile list decides where an
        // AAR's classes go and whether its manifest and resources are merged.
        List<String> compile = readClasspath(target.resolve("cp-compile.txt"));
        List<String> test = readClasspath(target.resolve("cp-test.txt"));
        Path classes = target.resolve("classes");
        Path testClasses = target.resolve("test-classes");
        Files.createDirectories(classes);
        Files.createDirectories(testClasses);

        Document manifest = parse(base.resolve("src/main/AndroidManifest.xml"));
        Element app = (Element) manifest.getElementsByTagName("application").item(0);
        String appPackage = manifest.getDocumentElement().getAttribute("package");
        // Seeded with the app's own permissions, so a library permission the app already declares
        // is not added a second time.
        Set<String> permissions = new HashSet<>();
        NodeList own = manifest.getElementsByTagName("uses-permission");
        for (int i = 0; i < own.getLength(); i++) permissions.add(((Element) own.item(i)).getAttributeNS(ANDROID_NS, "name"));

        List<String> resDirs = new ArrayList<>();
        List<String> packages = new ArrayList<>();
        // The LinkedHashSet keeps class path order and drops repeated entries, so each AAR unpacks
        // once and its resource folders reach aapt in class path order.
        Set<String> all = new LinkedHashSet<>(test);
        for (String entry : all) {
            if (!entry.endsWith(".aar")) continue;
            String name = Paths.get(entry).getFileName().toString().replace(".aar", "");
            Path out = target.resolve("aar").resolve(name);
            unzip(Paths.get(entry), out);
            // An AAR that is on the test path but not the compile path puts its classes in
            // test-classes, and the check further down skips its manifest and resources.
            Path into = compile.contains(entry) ? classes : testClasses;
            if (Files.exists(out.resolve("classes.jar"))) unzip(out.resolve("classes.jar"), into);
            Path libs = out.resolve("libs");
            if (Files.isDirectory(libs)) {
                try (DirectoryStream<Path> jars = Files.newDirectoryStream(libs, "*.jar")) {
                    for (Path jar : jars) unzip(jar, into);
                }
            }
            Path libManifest = out.resolve("AndroidManifest.xml");
            if (!Files.exists(libManifest) || !compile.contains(entry)) continue;
            Document lib = parse(libManifest);
            String libPackage = lib.getDocumentElement().getAttribute("package");
            NodeList perms = lib.getElementsByTagName("uses-permission");
            for (int i = 0; i < perms.getLength(); i++) {
                Element perm = (Element) perms.item(i);
                // add returns false for a name already seen, so each permission is inserted once,
                // ahead of the app's application element.
                if (permissions.add(perm.getAttributeNS(ANDROID_NS, "name"))) {
                    manifest.getDocumentElement().insertBefore(manifest.importNode(perm, true), app);
                }
            }
            NodeList libApps = lib.getElementsByTagName("application");
            if (libApps.getLength() > 0) {
                NodeList children = libApps.item(0).getChildNodes();
                for (int i = 0; i < children.getLength(); i++) {
                    // Text and comment nodes are skipped; every element child of the library's
                    // application is copied into the app's as it stands.
                    if (!(children.item(i) instanceof Element)) continue;
                    Element component = (Element) manifest.importNode(children.item(i), true);
                    String cls = component.getAttributeNS(ANDROID_NS, "name");
                    // A relative name such as ".Foo" in library package com.lib becomes
                    // com.lib.Foo, because inside the app's manifest it would otherwise resolve
                    // against the app's package.
                    if (cls.startsWith(".")) component.setAttributeNS(ANDROID_NS, "android:name", libPackage + cls);
                    app.appendChild(component);
                }
            }
            Path res = out.resolve("res");
            // A missing or empty res folder is not given to aapt, and its package is then left out
            // of --extra-packages, which lists only packages that have resources to appear in R.
            if (Files.isDirectory(res) && Files.list(res).findAny().isPresent()) {
                fixValues(res);
                resDirs.add(res.toString());
                packages.add(libPackage);
            }
        }
        Path merged = target.resolve("AndroidManifest.xml");
        // The ${applicationId} placeholder is replaced everywhere in the merged text, including in
        // copied library components, with the app's package.
        String text = serialize(manifest).replace("${applicationId}", appPackage);
        Files.writeString(merged, text);

        Path appRes = target.resolve("app-res");
        stageAppRes(base.resolve("src/main/res"), appRes);

        Path gen = target.resolve("generated-sources/r");
        Files.createDirectories(gen);
        Path apk = target.resolve("resources.ap_");
        // -m with -J writes R.java under package folders, and -f overwrites an old resources.ap_.
        // With several -S folders aapt lets the first match win, so the app's resources, given
        // first, override a library's on a clash; --auto-add-overlay lets later folders add
        // resources the first lacks.
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay",
                "-M", merged.toString(), "-I", FRAMEWORK, "-J", gen.toString(), "-F", apk.toString(),
                "-S", appRes.toString()));
        for (String dir : resDirs) { cmd.add("-S"); cmd.add(dir); }
        cmd.add("--extra-packages");
        cmd.add(String.join(":", packages));
        Process aapt = new ProcessBuilder(cmd).inheritIO().start();
        // A nonzero exit stops the build here, before any test config is written.
        if (aapt.waitFor() != 0) throw new IllegalStateException("aapt failed");

        // Robolectric reads this file from the test class path, and its three keys point it at the
        // merged manifest, the resource package and the package of R.
        Path config = testClasses.resolve("com/android/tools/test_config.properties");
        Files.createDirectories(config.getParent());
        Files.writeString(config, "android_merged_manifest=" + merged + "\nandroid_resource_apk=" + apk
                + "\nandroid_custom_package=" + appPackage + "\n");
    }

    static List<String> readClasspath(Path file) throws IOException {
        String text = Files.readString(file).trim();
        // An empty file gives an empty list; splitting "" would otherwise give one empty entry.
        return text.isEmpty() ? List.of() : Arrays.asList(text.split(File.pathSeparator));
    }

    static Document parse(Path file) throws Exception {
        DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
        // Namespace awareness is needed for the getAttributeNS lookups with ANDROID_NS to find
        // android:name.
        factory.setNamespaceAware(true);
        return factory.newDocumentBuilder().parse(file.toFile());
    }

    static String serialize(Document doc) throws Exception {
        StringWriter out = new StringWriter();
        TransformerFactory.newInstance().newTransformer().transform(new DOMSource(doc), new StreamResult(out));
        return out.toString();
    }

    static void unzip(Path zip, Path into) throws IOException {
        try (ZipInputStream in = new ZipInputStream(Files.newInputStream(zip))) {
            for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                // Each jar's module-info.class, at the top or under a folder such as
                // META-INF/versions/9, is skipped, so none lands in the shared class folder.
                if (e.getName().equals("module-info.class") || e.getName().endsWith("/module-info.class")) continue;
                Path out = into.resolve(e.getName()).normalize();
                // An entry such as ../x normalizes to a path outside into and is skipped, so files
                // are written only under into.
                if (!out.startsWith(into)) continue;
                if (e.isDirectory()) { Files.createDirectories(out); continue; }
                Files.createDirectories(out.getParent());
                // REPLACE_EXISTING lets a later jar's file overwrite one of the same path from an
                // earlier jar, so class path order decides which copy stays.
                Files.copy(in, out, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    // aapt v1 reads neither <id name=.../> nor a format on a redefined android: attribute.
    static void fixValues(Path res) throws IOException {
        // For example, <id name="foo"/> becomes <item type="id" name="foo"/>.
        Pattern id = Pattern.compile("<id name=\"([^\"]+)\"\\s*/>");
        // For example, <attr format="reference" name="android:icon" becomes <attr
        // name="android:icon"; this matches only when format comes first, followed by a single
        // space.
        Pattern attr = Pattern.compile("<attr format=\"[^\"]*\" (name=\"android:[^\"]+\")");
        try (DirectoryStream<Path> dirs = Files.newDirectoryStream(res, "values*")) {
            for (Path dir : dirs) {
                try (DirectoryStream<Path> files = Files.newDirectoryStream(dir, "*.xml")) {
                    for (Path file : files) {
                        String text = Files.readString(file);
                        // The id rewrite runs first and the attr rewrite runs on its result; the
                        // unpacked file is overwritten in place only when something changed.
                        String fixed = attr.matcher(id.matcher(text).replaceAll("<item type=\"id\" name=\"$1\"/>")).replaceAll("<attr $1");
                        if (!fixed.equals(text)) Files.writeString(file, fixed);
                    }
                }
            }
        }
    }

    // aapt v1 has no navigation resource type: the graphs go in as xml resources.
    static void stageAppRes(Path res, Path into) throws IOException {
        // The old staging tree is removed deepest first, since reverse order puts children before
        // their folders, so a resource deleted from src/main/res does not linger.
        if (Files.exists(into)) {
            try (var walk = Files.walk(into)) {
                walk.sorted(Comparator.reverseOrder()).forEach(p -> p.toFile().delete());
            }
        }
        try (var walk = Files.walk(res)) {
            for (Path p : (Iterable<Path>) walk::iterator) {
                Path rel = res.relativize(p);
                if (rel.getNameCount() > 0 && rel.getName(0).toString().equals("navigation")) {
                    // Only a folder named exactly navigation moves: navigation/main.xml becomes
                    // xml/main.xml, while a qualified folder such as navigation-land keeps its
                    // name.
                    rel = rel.getNameCount() == 1 ? Paths.get("xml") : Paths.get("xml").resolve(rel.subpath(1, rel.getNameCount()).toString());
                }
                Path out = into.resolve(rel.toString());
                if (Files.isDirectory(p)) { Files.createDirectories(out); continue; }
                Files.createDirectories(out.getParent());
                if (p.toString().endsWith(".xml")) {
                    // Every staged XML file has @navigation/ references changed to @xml/, so
                    // references to a graph point at its moved file; other files are copied byte
                    // for byte.
                    Files.writeString(out, Files.readString(p).replace("@navigation/", "@xml/"));
                } else {
                    Files.copy(p, out, StandardCopyOption.REPLACE_EXISTING);
                }
            }
        }
    }
}
