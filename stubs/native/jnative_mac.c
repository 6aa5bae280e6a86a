/*
 * Stand-in for the macOS JNI libraries of JNative (libJNativeMacJava7, libJNativeMac, libJNativeMac3),
 * whose Cocoa code does not run on this Linux machine. The Maven build compiles this one file into each
 * of the three libraries. It answers from this machine where it can (names, folders, processes), logs
 * the calls whose effect is only on a Mac screen, and renders nothing: HTML gives a blank image or PDF.
 * The colour and font panels' pick is read from JNATIVE_PICKED_COLOR / JNATIVE_PICKED_FONT; isDarkMode
 * from AppleInterfaceStyle.
 */
#define _GNU_SOURCE /* pipe2 */
#include <jni.h>
#include <errno.h>
#include <fcntl.h>
#include <libgen.h>
#include <poll.h>
#include <pwd.h>
#include <signal.h>
#include <spawn.h>
#include <stdarg.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>
#include <sys/stat.h>
#include <sys/wait.h>
#include <unistd.h>

extern char **environ;

#define J7(name) Java_com_solvato_jnative_mac_JNativeMacJava7_##name
#define MAC(name) Java_com_solvato_jnative_mac_JNativeMac_##name
#define MAC3(name) Java_com_solvato_jnative_mac_JNativeMac3_##name

/* ---- helpers ---- */

/* a malloc'd copy of a Java string, NULL for null */
static char *cstr(JNIEnv *env, jstring s) {
	if (s == NULL) return NULL;
	const char *utf = (*env)->GetStringUTFChars(env, s, NULL);
	char *copy = strdup(utf);
	(*env)->ReleaseStringUTFChars(env, s, utf);
	return copy;
}

/* a Java string from bytes in the platform charset (process output need not be valid modified UTF-8) */
static jstring jbytes(JNIEnv *env, const char *bytes, size_t len) {
	jbyteArray array = (*env)->NewByteArray(env, (jsize) len);
	(*env)->SetByteArrayRegion(env, array, 0, (jsize) len, (const jbyte *) bytes);
	jclass stringClass = (*env)->FindClass(env, "java/lang/String");
	jmethodID init = (*env)->GetMethodID(env, stringClass, "<init>", "([B)V");
	return (jstring) (*env)->NewObject(env, stringClass, init, array);
}

static jstring jstr(JNIEnv *env, const char *s) {
	return s == NULL ? NULL : jbytes(env, s, strlen(s));
}

/* calls a String method of obj and returns a malloc'd copy of its result ("null" for a null obj) */
static char *call_string(JNIEnv *env, jobject obj, const char *method) {
	if (obj == NULL) return strdup("null");
	jclass cls = (*env)->GetObjectClass(env, obj);
	jobject res = (*env)->CallObjectMethod(env, obj, (*env)->GetMethodID(env, cls, method, "()Ljava/lang/String;"));
	char *s = cstr(env, (jstring) res);
	return s ? s : strdup("null");
}

static char *frame_title(JNIEnv *env, jobject frame) {
	return call_string(env, frame, "getTitle");
}

static char *object_class(JNIEnv *env, jobject obj) {
	if (obj == NULL) return strdup("null");
	jobject cls = (*env)->GetObjectClass(env, obj);
	return call_string(env, cls, "getName");
}

/* the one line on standard error that names a call with no effect here */
static void logcall(const char *fmt, ...) {
	va_list ap;
	va_start(ap, fmt);
	fprintf(stderr, "JNative stand-in: ");
	vfprintf(stderr, fmt, ap);
	fprintf(stderr, "\n");
	fflush(stderr);
	va_end(ap);
}

static void log_string(JNIEnv *env, const char *call, jstring arg) {
	char *s = cstr(env, arg);
	logcall("%s(%s)", call, s);
	free(s);
}

/* a Frame by its title, then the rest of the arguments */
static void log_frame(JNIEnv *env, const char *call, jobject frame, const char *rest) {
	char *t = frame_title(env, frame);
	logcall("%s(%s%s)", call, t, rest);
	free(t);
}

/* an Action by its class */
static void log_menu_item(JNIEnv *env, const char *call, jstring title, jint modifiers, jint key, jobject action) {
	char *t = cstr(env, title), *a = object_class(env, action);
	logcall("%s(%s, %d, %d, %s)", call, t, modifiers, key, a);
	free(t);
	free(a);
}

/* listener.method(arg), for the listener interfaces' one-String methods */
static void call_listener(JNIEnv *env, jobject listener, const char *method, jstring arg) {
	jclass cls = (*env)->GetObjectClass(env, listener);
	(*env)->CallVoidMethod(env, listener, (*env)->GetMethodID(env, cls, method, "(Ljava/lang/String;)V"), arg);
}

/* ---- this machine's answers ---- */

static const char *home_dir(void) {
	const char *home = getenv("HOME");
	if (home != NULL && *home) return home;
	struct passwd *pw = getpwuid(getuid());
	return pw ? pw->pw_dir : "/";
}

static jstring full_user_name(JNIEnv *env) {
	struct passwd *pw = getpwuid(getuid());
	if (pw == NULL) return NULL;
	size_t len = strcspn(pw->pw_gecos ? pw->pw_gecos : "", ",");
	return len > 0 ? jbytes(env, pw->pw_gecos, len) : jstr(env, pw->pw_name);
}

static jstring computer_name(JNIEnv *env) {
	char name[256] = "";
	gethostname(name, sizeof name - 1);
	return jstr(env, name);
}

static jstring executable_path(JNIEnv *env, int folderOnly) {
	char path[4096];
	ssize_t len = readlink("/proc/self/exe", path, sizeof path - 1);
	if (len < 0) return NULL;
	path[len] = 0;
	return jstr(env, folderOnly ? dirname(path) : path);
}

static void create_guid(void) {
	unsigned char b[16];
	int fd = open("/dev/urandom", O_RDONLY);
	if (fd < 0 || read(fd, b, sizeof b) != sizeof b) {
		if (fd >= 0) close(fd);
		return;
	}
	close(fd);
	b[6] = (b[6] & 0x0f) | 0x40; /* version 4 */
	b[8] = (b[8] & 0x3f) | 0x80; /* variant */
	printf("%02X%02X%02X%02X-%02X%02X-%02X%02X-%02X%02X-%02X%02X%02X%02X%02X%02X\n", b[0], b[1], b[2], b[3],
	       b[4], b[5], b[6], b[7], b[8], b[9], b[10], b[11], b[12], b[13], b[14], b[15]);
	fflush(stdout);
}

/* the macOS folder layout: a path under the home folder, or an absolute one */
static const struct { short domain; unsigned int type; const char *path; } folders[] = {
	{-32763, 0x70726566, "Library/Preferences"},         {-32766, 0x70726566, "/Library/Preferences"},
	{-32763, 0x61737570, "Library/Application Support"}, {-32766, 0x61737570, "/Library/Application Support"},
	{-32763, 0x63616368, "Library/Caches"},              {-32766, 0x63616368, "/Library/Caches"},
	{-32763, 0x61707073, "Applications"},                {-32766, 0x61707073, "/Applications"},
	{-32763, 0xc4686c70, "Library/Documentation/Help"},  {-32766, 0xc4686c70, "/Library/Documentation/Help"},
	{-32763, 0x74656d70, "/tmp"},                        {-32766, 0x74656d70, "/tmp"},
	{-32763, 0x666c6e74, "/tmp/Cleanup At Startup"},     {-32766, 0x666c6e74, "/tmp/Cleanup At Startup"},
	{-32763, 0x6465736b, "Desktop"},                     {-32766, 0x6d616373, "/System"},
	{-32763, 0x646f6373, "Documents"},                   {-32763, 0xb5646f63, "Music"},
	{-32763, 0x66617673, "Library/Favorites"},           {-32763, 0x74727368, ".Trash"},
};

static void make_dirs(char *path) {
	for (char *p = path + 1; *p; p++) {
		if (*p != '/') continue;
		*p = 0;
		mkdir(path, 0755);
		*p = '/';
	}
	mkdir(path, 0755);
}

static jstring find_folder(JNIEnv *env, jint domain, jint type, jboolean createFolder) {
	for (size_t i = 0; i < sizeof folders / sizeof folders[0]; i++) {
		if (folders[i].domain != domain || folders[i].type != (unsigned int) type) continue;
		char path[4096];
		if (folders[i].path[0] == '/') snprintf(path, sizeof path, "%s", folders[i].path);
		else snprintf(path, sizeof path, "%s/%s", home_dir(), folders[i].path);
		if (createFolder) make_dirs(path);
		struct stat st;
		return stat(path, &st) == 0 && S_ISDIR(st.st_mode) ? jstr(env, path) : NULL; /* else fnfErr */
	}
	return NULL;
}

static int dockHidden = 0;

/* ---- processes ---- */

/* argv of executable and the comma-separated arguments, NULL-terminated; free it with free_args */
static char **split_args(const char *executable, const char *args) {
	size_t n = 2;
	for (const char *p = args; p && *p; p++) n += *p == ',';
	char **argv = calloc(n + 1, sizeof(char *));
	argv[0] = (char *) executable;
	if (args != NULL && *args) {
		char *copy = argv[1] = strdup(args);
		size_t i = 1;
		for (char *p = copy; *p; p++)
			if (*p == ',') { *p = 0; argv[++i] = p + 1; }
	}
	return argv;
}

static void free_args(char **argv) {
	free(argv[1]);
	free(argv);
}

/* runs executable (looked up on PATH) with its output going to the JVM's own, and waits */
static void run_and_wait(JNIEnv *env, jstring executable, jstring args) {
	char *exe = cstr(env, executable), *arg = cstr(env, args);
	char **argv = split_args(exe, arg);
	pid_t pid;
	int err = exe ? posix_spawnp(&pid, exe, NULL, NULL, argv, environ) : EINVAL;
	if (err != 0) logcall("cannot start %s: %s", exe, strerror(err));
	else while (waitpid(pid, NULL, 0) < 0 && errno == EINTR);
	free_args(argv);
	free(arg);
	free(exe);
}

struct pipe_lines { int fd; jobject listener; char buf[8192]; size_t len; };

static void hand_on(JNIEnv *env, jobject listener, const char *line, size_t len) {
	if (listener == NULL) return;
	(*env)->PushLocalFrame(env, 8);
	call_listener(env, listener, "pipeChanged", jbytes(env, line, len));
	(*env)->PopLocalFrame(env, NULL);
}

/* reads what the pipe holds and hands each line on, at its end the unfinished rest too; 0 when it has ended */
static int read_lines(JNIEnv *env, struct pipe_lines *p) {
	ssize_t n = read(p->fd, p->buf + p->len, sizeof p->buf - p->len);
	if (n < 0 && errno == EINTR) return 1;
	p->len += n > 0 ? n : 0;
	char *line = p->buf, *nl;
	while ((nl = memchr(line, '\n', p->buf + p->len - line)) != NULL) {
		hand_on(env, p->listener, line, nl - line);
		line = nl + 1;
	}
	p->len -= line - p->buf;
	memmove(p->buf, line, p->len);
	if (p->len > 0 && (n <= 0 || p->len == sizeof p->buf)) { /* the end, or a line longer than the buffer */
		hand_on(env, p->listener, p->buf, p->len);
		p->len = 0;
	}
	return n > 0;
}

static jboolean thread_interrupted(JNIEnv *env) {
	jclass threadClass = (*env)->FindClass(env, "java/lang/Thread");
	jobject current = (*env)->CallStaticObjectMethod(env, threadClass,
		(*env)->GetStaticMethodID(env, threadClass, "currentThread", "()Ljava/lang/Thread;"));
	jboolean interrupted = (*env)->CallBooleanMethod(env, current,
		(*env)->GetMethodID(env, threadClass, "isInterrupted", "()Z"));
	(*env)->DeleteLocalRef(env, current);
	(*env)->DeleteLocalRef(env, threadClass);
	return interrupted;
}

/* ---- HTML: no renderer here, a blank page of the asked size ---- */

static jbyteArray byte_array(JNIEnv *env, const unsigned char *data, size_t len) {
	jbyteArray array = (*env)->NewByteArray(env, (jsize) len);
	(*env)->SetByteArrayRegion(env, array, 0, (jsize) len, (const jbyte *) data);
	return array;
}

static size_t put_uintvar(unsigned char *out, unsigned int value) {
	size_t n = 0;
	for (int shift = 28; shift > 0; shift -= 7)
		if (value >> shift || n) out[n++] = 0x80 | ((value >> shift) & 0x7f);
	out[n++] = value & 0x7f;
	return n;
}

/* a white width x height image in WBMP, which ImageIO reads */
static jbyteArray blank_image(JNIEnv *env, jint width, jint height) {
	size_t row = (width + 7) / 8, size = 12 + row * height;
	unsigned char *data = malloc(size);
	size_t n = 2;
	data[0] = data[1] = 0;
	n += put_uintvar(data + n, width);
	n += put_uintvar(data + n, height);
	memset(data + n, 0xff, row * height);
	jbyteArray array = byte_array(env, data, n + row * height);
	free(data);
	return array;
}

/* a blank one-page PDF of width x height points */
static jbyteArray blank_pdf(JNIEnv *env, jint width, jint height) {
	char page[128], pdf[1024];
	snprintf(page, sizeof page, "<</Type/Page/Parent 2 0 R/Resources<<>>/MediaBox[0 0 %d %d]>>", width, height);
	const char *objects[] = {"<</Type/Catalog/Pages 2 0 R>>", "<</Type/Pages/Kids[3 0 R]/Count 1>>", page};
	long offsets[3];
	int len = sprintf(pdf, "%%PDF-1.4\n");
	for (int i = 0; i < 3; i++) {
		offsets[i] = len;
		len += sprintf(pdf + len, "%d 0 obj\n%s\nendobj\n", i + 1, objects[i]);
	}
	long xref = len;
	len += sprintf(pdf + len, "xref\n0 4\n0000000000 65535 f \n");
	for (int i = 0; i < 3; i++) len += sprintf(pdf + len, "%010ld 00000 n \n", offsets[i]);
	len += sprintf(pdf + len, "trailer\n<</Size 4/Root 1 0 R>>\nstartxref\n%ld\n%%%%EOF\n", xref);
	return byte_array(env, (unsigned char *) pdf, len);
}

/* the panel's pick from the environment, handed to the listener; unset: only logged */
static void picked(JNIEnv *env, const char *call, const char *variable, jobject listener, const char *method) {
	const char *pick = getenv(variable);
	if (pick != NULL && listener != NULL) call_listener(env, listener, method, jstr(env, pick));
	else logcall("%s(): %s is %s", call, variable, pick ? pick : "unset");
}

/* ---- JNativeMacJava7 ---- */

JNIEXPORT void JNICALL J7(AddMenuItem)(JNIEnv *env, jclass cls, jstring title, jint modifiers, jint key, jobject action) {
	log_menu_item(env, "JNativeMacJava7.AddMenuItem", title, modifiers, key, action);
}

JNIEXPORT void JNICALL J7(MakeTexturedWindow)(JNIEnv *env, jclass cls, jobject frame, jboolean gradient) {
	log_frame(env, "JNativeMacJava7.MakeTexturedWindow", frame, gradient ? ", true" : ", false");
}

JNIEXPORT void JNICALL J7(RuntimeExec)(JNIEnv *env, jclass cls, jstring executable, jstring script, jboolean b,
		jobject rtel, jobject plOut, jobject plErr) {
	/* b has no named meaning in JNative's code: the stand-in takes it and does nothing with it */
	char *exe = cstr(env, executable), *arg = cstr(env, script), code[16] = "127";
	char **argv = split_args(exe, arg);
	int out[2], err[2];
	pipe2(out, O_CLOEXEC);
	pipe2(err, O_CLOEXEC);
	posix_spawn_file_actions_t actions;
	posix_spawn_file_actions_init(&actions);
	posix_spawn_file_actions_adddup2(&actions, out[1], STDOUT_FILENO);
	posix_spawn_file_actions_adddup2(&actions, err[1], STDERR_FILENO);
	pid_t pid;
	int rc = exe ? posix_spawnp(&pid, exe, &actions, NULL, argv, environ) : EINVAL;
	posix_spawn_file_actions_destroy(&actions);
	close(out[1]);
	close(err[1]);
	if (rc != 0) {
		char reason[4200];
		snprintf(reason, sizeof reason, "cannot start %s: %s", exe, strerror(rc));
		hand_on(env, plErr, reason, strlen(reason));
	} else {
		struct pipe_lines *pipes = calloc(2, sizeof *pipes);
		pipes[0].fd = out[0], pipes[0].listener = plOut;
		pipes[1].fd = err[0], pipes[1].listener = plErr;
		while (pipes[0].fd >= 0 || pipes[1].fd >= 0) {
			struct pollfd fds[2] = {{pipes[0].fd, POLLIN, 0}, {pipes[1].fd, POLLIN, 0}};
			poll(fds, 2, 100);
			if (thread_interrupted(env)) break; /* cancelled: the wait below kills it */
			for (int i = 0; i < 2; i++)
				if (fds[i].revents && !read_lines(env, &pipes[i])) pipes[i].fd = -1;
		}
		free(pipes);
		int status;
		while (waitpid(pid, &status, WNOHANG) == 0) { /* cancellable until it ends */
			if (thread_interrupted(env)) kill(pid, SIGKILL);
			poll(NULL, 0, 100);
		}
		snprintf(code, sizeof code, "%d", WIFEXITED(status) ? WEXITSTATUS(status) : 128 + WTERMSIG(status));
	}
	close(out[0]);
	close(err[0]);
	if (rtel != NULL) call_listener(env, rtel, "runtimeExecFinished", jstr(env, code));
	free_args(argv);
	free(arg);
	free(exe);
}

JNIEXPORT jstring JNICALL J7(nFindFolder)(JNIEnv *env, jclass cls, jint domain, jint type, jboolean createFolder) {
	return find_folder(env, domain, type, createFolder);
}

JNIEXPORT jstring JNICALL J7(GetUserHomeDirectory)(JNIEnv *env, jclass cls) {
	return jstr(env, home_dir());
}

JNIEXPORT void JNICALL J7(HideDock)(JNIEnv *env, jclass cls, jboolean hide) {
	dockHidden = hide;
}

JNIEXPORT jboolean JNICALL J7(isDockHidden)(JNIEnv *env, jclass cls) {
	return dockHidden;
}

JNIEXPORT jstring JNICALL J7(GetCurrentFullUserName)(JNIEnv *env, jclass cls) {
	return full_user_name(env);
}

JNIEXPORT jstring JNICALL J7(GetComputerName)(JNIEnv *env, jclass cls) {
	return computer_name(env);
}

JNIEXPORT jstring JNICALL J7(GetCFBundleVersion)(JNIEnv *env, jclass cls) {
	return NULL; /* no bundle here */
}

JNIEXPORT void JNICALL J7(Open)(JNIEnv *env, jclass cls, jstring fileOrURLOrApp) {
	log_string(env, "JNativeMacJava7.Open", fileOrURLOrApp);
}

JNIEXPORT void JNICALL J7(OpenURL)(JNIEnv *env, jclass cls, jstring url) {
	log_string(env, "JNativeMacJava7.OpenURL", url);
}

JNIEXPORT void JNICALL J7(RestartApp)(JNIEnv *env, jclass cls, jstring num) {
	log_string(env, "JNativeMacJava7.RestartApp", num);
}

JNIEXPORT void JNICALL J7(SetWindowUndecorated)(JNIEnv *env, jclass cls, jobject frame, jboolean undecorated) {
	log_frame(env, "JNativeMacJava7.SetWindowUndecorated", frame, undecorated ? ", true" : ", false");
}

JNIEXPORT void JNICALL J7(LaunchPrivilegedProcess)(JNIEnv *env, jclass cls, jstring executable, jstring options) {
	run_and_wait(env, executable, options); /* with this account's own rights: no authorisation prompt here */
}

JNIEXPORT void JNICALL J7(TestTouchBar)(JNIEnv *env, jclass cls) {
	logcall("JNativeMacJava7.TestTouchBar()");
}

JNIEXPORT jboolean JNICALL J7(isDarkMode)(JNIEnv *env, jclass cls) {
	const char *style = getenv("AppleInterfaceStyle");
	return style != NULL && strcmp(style, "Dark") == 0;
}

/* ---- JNativeMac ---- */

JNIEXPORT jboolean JNICALL MAC(RevealInFinder)(JNIEnv *env, jclass cls, jstring file) {
	char *s = cstr(env, file);
	logcall("JNativeMac.RevealInFinder(%s)", s);
	jboolean exists = s != NULL && access(s, F_OK) == 0;
	free(s);
	return exists;
}

JNIEXPORT void JNICALL MAC(CreateGUID)(JNIEnv *env, jclass cls) {
	create_guid();
}

JNIEXPORT jstring JNICALL MAC(GetCurrentFullUserName)(JNIEnv *env, jclass cls) {
	return full_user_name(env);
}

JNIEXPORT jboolean JNICALL MAC(isDockHidden)(JNIEnv *env, jclass cls) {
	return dockHidden;
}

JNIEXPORT jint JNICALL MAC(HideDock)(JNIEnv *env, jclass cls, jboolean hide) {
	dockHidden = hide;
	return 0;
}

JNIEXPORT void JNICALL MAC(ShowFullscreen)(JNIEnv *env, jclass cls, jboolean fullscreen) {
	logcall("JNativeMac.ShowFullscreen(%s)", fullscreen ? "true" : "false");
}

JNIEXPORT void JNICALL MAC(SetFrameSizeAnimated)(JNIEnv *env, jclass cls, jint w, jint h, jboolean animated) {
	logcall("JNativeMac.SetFrameSizeAnimated(%d, %d, %s)", w, h, animated ? "true" : "false");
}

JNIEXPORT void JNICALL MAC(SetFrameBoundsAnimated)(JNIEnv *env, jclass cls, jint x, jint y, jint w, jint h) {
	logcall("JNativeMac.SetFrameBoundsAnimated(%d, %d, %d, %d)", x, y, w, h);
}

JNIEXPORT void JNICALL MAC(SetSystemUIMode)(JNIEnv *env, jclass cls, jint mode, jint options) {
	logcall("JNativeMac.SetSystemUIMode(%d, %d)", mode, options);
}

JNIEXPORT void JNICALL MAC(MakeFullscreen)(JNIEnv *env, jclass cls) {
	logcall("JNativeMac.MakeFullscreen()");
}

JNIEXPORT void JNICALL MAC(ParseXML)(JNIEnv *env, jclass cls) {
	logcall("JNativeMac.ParseXML()");
}

JNIEXPORT void JNICALL MAC(ShowColorChooser)(JNIEnv *env, jclass cls, jobject listener) {
	picked(env, "JNativeMac.ShowColorChooser", "JNATIVE_PICKED_COLOR", listener, "colorchanged");
}

JNIEXPORT void JNICALL MAC(ShowFontChooser)(JNIEnv *env, jclass cls, jobject listener) {
	picked(env, "JNativeMac.ShowFontChooser", "JNATIVE_PICKED_FONT", listener, "fontchanged");
}

JNIEXPORT jstring JNICALL MAC(GetCFBundleVersion)(JNIEnv *env, jclass cls) {
	return NULL; /* no bundle here */
}

JNIEXPORT jstring JNICALL MAC(GetBundlePath)(JNIEnv *env, jclass cls) {
	return executable_path(env, 1); /* outside an .app bundle macOS answers the executable's folder */
}

JNIEXPORT jstring JNICALL MAC(GetExecutablePath)(JNIEnv *env, jclass cls) {
	return executable_path(env, 0);
}

JNIEXPORT jbyteArray JNICALL MAC(HTML2Image)(JNIEnv *env, jclass cls, jstring html, jint x, jint y, jint w, jint h) {
	return blank_image(env, w, h);
}

JNIEXPORT jbyteArray JNICALL MAC(HTML2PDF)(JNIEnv *env, jclass cls, jstring html, jint x, jint y, jint w, jint h) {
	return blank_pdf(env, w, h);
}

JNIEXPORT jbyteArray JNICALL MAC(PrintHTML2PDF)(JNIEnv *env, jclass cls, jstring html, jstring printerName,
		jint x, jint y, jint w, jint h) {
	char *p = cstr(env, printerName);
	logcall("JNativeMac.PrintHTML2PDF: printer %s", p);
	free(p);
	return blank_pdf(env, w, h);
}

JNIEXPORT void JNICALL MAC(Open)(JNIEnv *env, jclass cls, jstring fileOrURLOrApp) {
	log_string(env, "JNativeMac.Open", fileOrURLOrApp);
}

JNIEXPORT void JNICALL MAC(AddMenuItem)(JNIEnv *env, jclass cls, jstring title, jint modifiers, jint key, jobject action) {
	log_menu_item(env, "JNativeMac.AddMenuItem", title, modifiers, key, action);
}

JNIEXPORT void JNICALL MAC(RestartApp)(JNIEnv *env, jclass cls, jstring num) {
	log_string(env, "JNativeMac.RestartApp", num);
}

JNIEXPORT void JNICALL MAC(QuitApp)(JNIEnv *env, jclass cls) {
	jclass system = (*env)->FindClass(env, "java/lang/System");
	(*env)->CallStaticVoidMethod(env, system, (*env)->GetStaticMethodID(env, system, "exit", "(I)V"), 0);
}

JNIEXPORT void JNICALL MAC(toggleFullScreenOSX107)(JNIEnv *env, jclass cls) {
	logcall("JNativeMac.toggleFullScreenOSX107()");
}

JNIEXPORT void JNICALL MAC(SetTexturedWindow)(JNIEnv *env, jclass cls, jobject frame) {
	log_frame(env, "JNativeMac.SetTexturedWindow", frame, "");
}

/* ---- JNativeMac3 ---- */

JNIEXPORT void JNICALL MAC3(AddMenuItem)(JNIEnv *env, jclass cls, jstring title, jint mask, jint key, jobject action) {
	log_menu_item(env, "JNativeMac3.AddMenuItem", title, mask, key, action);
}

JNIEXPORT void JNICALL MAC3(MakeTexturedWindow)(JNIEnv *env, jclass cls, jobject frame, jboolean gradient) {
	log_frame(env, "JNativeMac3.MakeTexturedWindow", frame, gradient ? ", true" : ", false");
}

JNIEXPORT void JNICALL MAC3(RuntimeExec)(JNIEnv *env, jclass cls, jstring cmdarray, jstring script) {
	run_and_wait(env, cmdarray, script);
}
